// Stands in for an item of the QuickAction popup menu (net.londatiga.android): its action id and
// title.
package net.londatiga.android;

public class ActionItem {
	private final int actionId;
	final String title;

	public ActionItem(int actionId, String title) {
		this.actionId = actionId;
		this.title = title;
	}

	public int getActionId() {
		return actionId;
	}
}
