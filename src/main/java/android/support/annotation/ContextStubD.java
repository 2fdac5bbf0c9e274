/*
 * Holds a static init(Context) entry point whose body does nothing.
 */
package android.support.annotation;

import android.content.Context;

class ContextStubD
{
    public static void init(Context context) {
    }
}
