// Stands in for the popup menu behind the tabla screen's menu button; no registry serves it, so it
// shows its items on android.widget.PopupMenu.
package b.a.a;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

public class d {
	private final Context context;
	private final ArrayList<a_2> items = new ArrayList<a_2>();
	private f listener;

	// PopupMenu lays its items out in one column, so the orientation is not used.
	public d(Context context, int orientation) {
		this.context = context;
	}

	public void a(a_2 item) {
		items.add(item);
	}

	public void a(f listener) {
		this.listener = listener;
	}

	public a_2 a(int position) {
		return items.get(position);
	}

	public void b(View anchor) {
		PopupMenu popup = new PopupMenu(context, anchor);
		// Each item's id is its position, which the listener gets back.
		for (int i = 0; i < items.size(); i++)
			popup.getMenu().add(Menu.NONE, i, i, items.get(i).title);
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				int position = item.getItemId();
				if (listener != null)
					listener.a(d.this, position, items.get(position).c());
				return true;
			}
		});
		popup.show();
	}
}
