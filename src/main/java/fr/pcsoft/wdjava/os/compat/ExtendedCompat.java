/*
 * Top class of the compat chain. checkActivityState uses reflection to call the public no-argument
 * method named by stateMethodName on the activity's runtime class, and returns its boolean result.
 * Any failure leaves the answer false: a missing method, a non-Boolean result, or an exception
 * thrown inside the call.
 */
package fr.pcsoft.wdjava.os.compat;

import android.app.Activity;

public final class ExtendedCompat extends LollipopCompat
{
        private static final String stateMethodName;
        
        // XOR-decodes the obfuscated method name
        static
        {
                char[] data = "".toCharArray();
                if (data.length == 1)
                {
                        data[0] ^= 95;
                }
                int l = data.length;
                for (int i = 0; l > i; i++)
                {
                        data[i] = (char) (data[i] ^ (i % 5 == 0 ? 126 : (i % 5 == 1 ? 39
                                : (i % 5 == 2 ? 25 : (i % 5 == 3 ? 22 : 95)))));
                }
                stateMethodName = new String(data).intern();
        }
        
        public ExtendedCompat()
        {
        }
        
        @Override
        public final boolean checkActivityState(Activity activity)
        {
                boolean result = false;
                try
                {
                        // Unboxing a null return throws NullPointerException, which the catch also
                        // turns into false.
                        result = ((Boolean) (activity.getClass().getMethod(stateMethodName).invoke(activity))).booleanValue();
                }
                catch (Exception e)
                {
                }
                return result;
        }
}
