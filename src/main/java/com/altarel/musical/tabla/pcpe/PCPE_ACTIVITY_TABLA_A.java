package com.altarel.musical.tabla.pcpe;

import android.app.Application;
import android.content.Context;

import com.c.a.b.g_2;

public class PCPE_ACTIVITY_TABLA_A extends Application {

	  @Override
	  public void onCreate() {
	        super.onCreate();

	        initImageLoader(getApplicationContext());
    }
	
    public static void initImageLoader(Context context) {
    	 // Configures the shared image loader once per process; the builder methods have short
    	 // names, so only the cache size is labelled, as 50 * 1024 * 1024 = 52,428,800 bytes.
    	 com.c.a.b.h config = new com.c.a.b.j(context)
            .a(3)
            .a()
            .a(new com.c.a.a.a.b.c())
            .b(50 * 1024 * 1024) // 50 Mb
            .a(com.c.a.b.a.h.LIFO)
            .b()
            .c();
        // Every later image load relies on this configuration, so it has to run in onCreate before
        // any activity starts.
        g_2.a().a(config);
    }

	public static String fallbackKey="k";
}
