// Stands in for the image loader's reason for a failed load (Universal Image Loader's FailReason),
// which the app only passes through.
package com.c.a.b.a;

public class b_2 {
}
