// Stands in for an item of the tabla screen's popup menu (b.a.a.d): its action id and title.
package b.a.a;

public class a_2 {
	private final int actionId;
	final String title;

	public a_2(int actionId, String title) {
		this.actionId = actionId;
		this.title = title;
	}

	public int c() {
		return actionId;
	}
}
