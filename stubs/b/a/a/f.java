// Stands in for the listener of the tabla screen's popup menu (b.a.a.d), called when an item is
// tapped.
package b.a.a;

public interface f {
	void a(d source, int position, int actionId);
}
