// Stands in for the animated dialog's effect kinds; each is the NiftyDialogBuilder Effectstype of
// that name.
package com.a.a.a.a;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

public enum a_2 {
	Flipv(Effectstype.Flipv),
	Fliph(Effectstype.Fliph);

	final Effectstype type;

	a_2(Effectstype type) {
		this.type = type;
	}
}
