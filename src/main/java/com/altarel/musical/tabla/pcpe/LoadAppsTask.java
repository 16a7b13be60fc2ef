package com.altarel.musical.tabla.pcpe;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.pcpe.adnetwork.fast.JsonFetcher;
import com.pcpe.adnetwork.fast.PromoApps;

/**
 * <p>A simple sub-class of background Asyn-Task to load list of app icon.<br>just call Task On creating </p>
 */

public class LoadAppsTask extends AsyncTask
{
	/**
	 * Fetches the promo list in the background and then builds the grid on the activity.
	 */
	final PCPE_ACTIVITY_TABLA_K activity;

	public LoadAppsTask(PCPE_ACTIVITY_TABLA_K activity)
	{
		this.activity = activity;
	}

	JSONArray applications = null;
	final String sourceFile = "AsyncTaskParseJson.java";

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return fetchApps((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		// The result is always null, so only the completion of the task matters.
		onAppsLoaded((String) result);
	}

	// function get json from url
	protected String fetchApps(String... params)
	{
		try
		{

			// Making a request to url and getting response
			JSONObject jsonObj = new JsonFetcher().getJson(
					TablaApplication.serverUrl
							+ "start.html");

			// Both lists are replaced before parsing, so if the fetch fails they stay empty rather
			// than keeping old entries.
			PromoApps.appLinks = new ArrayList();
			PromoApps.appIcons = new ArrayList();
			if (jsonObj != null)
			{
				// Getting JSON Array node
				applications = jsonObj.getJSONArray(
						"Applications");
				/*
				 * item Randomly shuffle for Ads showing randomly
				 */
				try
				{
					// A failed shuffle leaves the server order unchanged.
					applications = TablaApplication.shuffle(applications);
				} catch (Exception e)
				{
				}

				// looping through All Applications
				for (int i = 0; i < applications.length(); i++)
				{
					JSONObject c = applications.getJSONObject(i);

					// Collect the link and icon of each application
					if (TablaApplication.marketDetailPrefix.equalsIgnoreCase(c.getString("ap_link")))
					{
						// An entry whose link matches marketDetailPrefix is swapped for this app's
						// own link and icon.
						PromoApps.appLinks.add(
								TablaApplication.marketLinkPrefix);
						PromoApps.appIcons.add(
								TablaApplication.ownAppIconUrl);
					} else
					{

						// Links and icons are added in pairs, so index i in each list always
						// refers to the same app.
						PromoApps.appLinks.add(
								c.getString("ap_link"));
						PromoApps.appIcons.add(
								c.getString("ap_icon"));
					}
				}
			}

		} catch (JSONException e)
		{
			// A parse error stops the loop partway, and the entries already added are kept.
			e.printStackTrace();
		}

		return null;
	}

	// after execution of background task
	protected void onAppsLoaded(String result)
	{
		try
		{
			activity.setupAppGrid();
		} catch (Exception e)
		{
		}

	}
}
