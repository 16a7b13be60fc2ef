/*
 * Robolectric tests for the main menu, the splash screen before it, and the promo grid filled from
 * a server. Every test starts offline, because offline() clears the active network; tests that
 * need the network call network(true) before menu(), since the offline toast and the grid both
 * appear while the activity opens. serve() starts a local HttpServer and points
 * TablaApplication.serverUrl at it, and stopServer() puts the saved URL back so later tests see
 * the original. Taps go through tap(), which clicks and then drains the main looper so posted work
 * has run before the assertions.
 */
package com.altarel.musical.tabla.pcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.pcpe.adnetwork.fast.Adnetwork_5;
import com.pcpe.adnetwork.fast.PromoApps;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {

	/**
	 * Set when the class initialises, before any test runs, so stopServer can restore the URL that
	 * serve() overwrites.
	 */
	static final String SERVER = TablaApplication.serverUrl;

	HttpServer server;

	@Before
	public void offline() {
		network(false);
	}

	/**
	 * Runs after each test, failed ones too; server stays null in tests that never call serve,
	 * hence the check.
	 */
	@After
	public void stopServer() {
		TablaApplication.serverUrl = SERVER;
		if (server != null)
			server.stop(0);
	}

	/**
	 * A connected Wi-Fi NetworkInfo makes the device look online; null leaves no active network,
	 * which the menu treats as offline.
	 */
	static void network(boolean connected) {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Serves the promo list (its entries' links and icon names) and an icon at 127.0.0.1. */
	void serve(String... linksAndIcons) throws Exception {
		// Port 0 lets the system pick a free port, read back on the next line to build the base
		// URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		StringBuilder json = new StringBuilder("{\"Applications\":[");
		for (int i = 0; i < linksAndIcons.length; i += 2)
			json.append(i == 0 ? "" : ",").append("{\"ap_link\":\"").append(linksAndIcons[i])
					.append("\",\"ap_icon\":\"").append(base).append(linksAndIcons[i + 1]).append("\"}");
		final byte[] list = json.append("]}").toString().getBytes("UTF-8");
		// The path is relative to the working directory, and every icon name serves these same PNG
		// bytes.
		final byte[] icon = Files.readAllBytes(Paths.get("src/main/res/drawable-nodpi/appicon.png"));
		server.createContext("/", exchange -> {
			// Only a path ending in start.html gets the list; any other path gets the icon.
			byte[] body = exchange.getRequestURI().getPath().endsWith("start.html") ? list : icon;
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		// Set only once the server is listening, so a fetch made after this reaches the local
		// server.
		TablaApplication.serverUrl = base;
	}

	/**
	 * setup() takes the activity through create, start and resume and makes it visible, so
	 * whatever the menu does while opening has happened by the time this returns.
	 */
	static PCPE_ACTIVITY_TABLA_K menu() {
		return Robolectric.buildActivity(PCPE_ACTIVITY_TABLA_K.class).setup().get();
	}

	/**
	 * Idling runs what the click posted, such as a started activity, a dialog or a toast, before
	 * the test asserts.
	 */
	static void tap(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void splashOpensTheMainMenuAfterTwoSecondsAndCloses() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// At 1900 ms nothing has started yet; the next 100 ms reach the 2000 ms mark, where the
		// menu starts and the splash finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(PCPE_ACTIVITY_TABLA_K.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startOpensTheTablaWithPermission() {
		// With write storage already granted, the start frame opens the tabla screen without
		// asking.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		PCPE_ACTIVITY_TABLA_K activity = menu();
		tap(activity.findViewById(R.id.tabla_pcpe_start_frame));
		assertEquals(PCPE_ACTIVITY_TABLA_F.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startWithoutPermissionAsksAndARefusalShowsTheDialog() {
		PCPE_ACTIVITY_TABLA_K activity = menu();
		tap(activity.findViewById(R.id.tabla_pcpe_start_frame));
		// Kept to compare by identity: the request object stays the same after Later and changes
		// after a new request.
		Object asked = shadowOf(activity).getLastRequestedPermission();
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

		String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
		int[] refused = { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED };
		// The refusal is delivered by hand with request code 1 and both permissions denied, which
		// brings up the custom dialog read back below.
		activity.onRequestPermissionsResult(1, permissions, refused);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Later only closes the dialog; no new permission request is made.
		tap(dialog.findViewById(R.id.btn_later));
		assertFalse(dialog.isShowing());
		assertEquals(asked, shadowOf(activity).getLastRequestedPermission());

		activity.onRequestPermissionsResult(1, permissions, refused);
		dialog = ShadowDialog.getLatestDialog();
		// Let do this closes the dialog and calls checkStoragePermission, which issues a fresh
		// request, so the last request is no longer the one captured above.
		tap(dialog.findViewById(R.id.btn_letdothis));
		assertFalse(dialog.isShowing());
		assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
	}

	@Test
	public void rateOpensTheStorePageOrToasts() {
		PCPE_ACTIVITY_TABLA_K activity = menu();
		tap(activity.findViewById(R.id.tabla_pcpe_rateme));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.altarel.musical.tabla.pcpe", intent.getDataString());
		// checkActivities(true) makes startActivity throw when nothing resolves the intent, which
		// is the case where the menu must toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(activity.findViewById(R.id.tabla_pcpe_rateme));
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsOpensTheStoreSearchOrToasts() {
		PCPE_ACTIVITY_TABLA_K activity = menu();
		tap(activity.findViewById(R.id.tabla_pcpe_moreapps));
		assertEquals(TablaApplication.marketSearchUrl, shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(activity.findViewById(R.id.tabla_pcpe_moreapps));
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheShareTextThroughTheChooser() {
		PCPE_ACTIVITY_TABLA_K activity = menu();
		tap(activity.findViewById(R.id.tabla_pcpe_shareapps));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real share intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(activity.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(activity.shareText.contains("com.altarel.musical.tabla.pcpe"));
	}

	@Test
	public void promoGridShowsTheServedIconsAndOpensTheirLinks() throws Exception {
		// Two promo entries are served before going online and opening the menu, so the fetch on
		// opening finds the server.
		serve("http://apps.example/one", "one.png", "http://apps.example/two", "two.png");
		network(true);
		final PCPE_ACTIVITY_TABLA_K activity = menu();
		final GridView grid = (GridView) activity.findViewById(R.id.tabla_pcpe_ad_grid_start);
		assertEquals(View.VISIBLE, grid.getVisibility());
		// The adapter is set only after the background fetch returns, so the test polls instead of
		// idling once.
		Host.waitFor(() -> grid.getAdapter() != null);
		ListAdapter cells = grid.getAdapter();
		assertEquals(2, cells.getCount());

		// A null convertView makes the adapter inflate a fresh cell, which starts loading its
		// icon.
		View cell = cells.getView(0, null, grid);
		final ImageView icon = (ImageView) cell.findViewById(R.id.appicon);
		final ProgressBar progress = (ProgressBar) cell.findViewById(R.id.pb);
		// The served icon replaces the loading image, and the progress bar goes.
		Host.waitFor(() -> progress.getVisibility() == View.GONE);
		// 96 is the width the test expects of the served appicon.png, which sets it apart from the
		// loading image.
		assertEquals(96, icon.getDrawable().getIntrinsicWidth());

		tap(cell);
		// Tapping a cell opens its link, and PromoApps.appLinks holds the links in grid order.
		assertEquals(PromoApps.appLinks.get(0), shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void offlineTheMenuToastsAndBackAsksBeforeClosing() {
		PCPE_ACTIVITY_TABLA_K activity = menu();
		// The toast comes from opening the menu with no network, as offline() left it.
		assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
		activity.onBackPressed();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to Exit ?", shadowOf(alert).getMessage().toString());
		// Negative only dismisses the exit question; positive, below, finishes the activity.
		tap(alert.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(alert.isShowing());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void onlineBackOpensTheExitScreenAndCloses() {
		// When online, back skips the exit question, opens the Adnetwork_5 screen and finishes the
		// menu.
		network(true);
		PCPE_ACTIVITY_TABLA_K activity = menu();
		activity.onBackPressed();
		assertEquals(Adnetwork_5.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
