/*
 * Declares an empty support Fragment with no members of its own.
 */
package com.eltavex.herry.clustery;

import android.support.v4.app.Fragment;

public class Geotag extends Fragment{
}
