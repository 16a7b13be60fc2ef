// Stands in for Google Mobile Ads' AdRequest; the stand-in InterstitialAd needs nothing from it.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		/**
		 * The flag is ignored here; the real builder adds it to the request.
		 */
		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
