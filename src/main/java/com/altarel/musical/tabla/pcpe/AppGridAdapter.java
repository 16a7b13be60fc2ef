package com.altarel.musical.tabla.pcpe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pcpe.adnetwork.fast.PromoApps;

import java.util.ArrayList;

/**
 * <p>A simple sub-class of base-class for GridView auto arrange.<br></p>
 */
public class AppGridAdapter extends BaseAdapter
{
	// containing URLs of image
	private ArrayList imageUrls;
	
	/**
	 * Supplies the screen context and the displayOptions used to load images.
	 */
	final PCPE_ACTIVITY_TABLA_K activity;

	public AppGridAdapter(PCPE_ACTIVITY_TABLA_K activity, ArrayList imageUrls)
	{
		this.activity = activity;
		// set imageUrls to default
		this.imageUrls = imageUrls;
	}

	// return Url size
	@Override
	public int getCount()
	{
		// The count comes from the list given to the constructor, but getView reads
		// PromoApps.appIcons, so both must be the same list.
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@SuppressLint(
	{
			"ViewHolder", "InflateParams"
	})
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View grid_app_item;
		try
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// A new view is inflated on every call, so convertView is never reused.
			grid_app_item = inflater.inflate(R.layout.pcpe_tabla_txtfile_b, null);
		} catch (Exception e)
		{
			// If inflating fails, the recycled view is returned as it is, which may be null.
			grid_app_item = convertView;
			return grid_app_item;
		}

		try
		{
			// for loading image url set in imgView
			ImageView imgIcon = (ImageView) grid_app_item.findViewById(R.id.appicon);
			// Set Width of gridview image
			imgIcon.getLayoutParams().width = (int) (TablaApplication.screenWidth / 5.5);
			// Set Height of gridview image
			imgIcon.getLayoutParams().height = (int) (TablaApplication.screenWidth / 5.5);

			// ProgressBar to show Loading Ads
			final ProgressBar progressBar = (ProgressBar) grid_app_item.findViewById(
					R.id.pb);

			// load image from url to imgView
			ImageLoader.getInstance().displayImage(
					(String) PromoApps.appIcons.get(position), imgIcon,
					activity.displayOptions, new ImageLoadListener(this, progressBar),
					new DownloadProgressListener(this, progressBar));
			// The position tag is what GridItemClickListener uses to pick the matching link.
			grid_app_item.setTag(position);

			grid_app_item.setOnClickListener(new GridItemClickListener(this));
		} catch (Exception e)
		{
		}

		return grid_app_item;
	}

}
