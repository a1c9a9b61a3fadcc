// Stand-in for the Facebook SDK: the error a Facebook call reports. The local sign-in never fails,
// so nothing raises it.
package com.facebook;

public class FacebookException extends RuntimeException {
}
