// Stands in for the QuickAction popup menu (net.londatiga.android) behind the tabla screen's menu
// button; no registry serves it, so it shows its items on android.widget.PopupMenu.
package net.londatiga.android;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

public class QuickAction {
	private final Context context;
	private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	private OnActionItemClickListener listener;

	// Called when an item is tapped.
	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	// PopupMenu lays its items out in one column, so the orientation is not used.
	public QuickAction(Context context, int orientation) {
		this.context = context;
	}

	public void addActionItem(ActionItem item) {
		items.add(item);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	public ActionItem getActionItem(int position) {
		return items.get(position);
	}

	public void show(View anchor) {
		PopupMenu popup = new PopupMenu(context, anchor);
		// Each item's id is its position, which the listener gets back.
		for (int i = 0; i < items.size(); i++)
			popup.getMenu().add(Menu.NONE, i, i, items.get(i).title);
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				int position = item.getItemId();
				// Assumes a listener was set; the real QuickAction skips the call when none is.
				listener.onItemClick(QuickAction.this, position, items.get(position).getActionId());
				return true;
			}
		});
		popup.show();
	}
}
