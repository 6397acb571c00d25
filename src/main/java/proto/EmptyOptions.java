/*
 * Fieldless class that creates one shared default instance and passes it to h1_2.h when the class
 * loads. Its m method answers requests with new instances, the default, or objects built from it.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

public final class EmptyOptions extends h1_2 implements y1_2 {

    private static final EmptyOptions DEFAULT_INSTANCE;

    static {
        EmptyOptions instance = new EmptyOptions();
        DEFAULT_INSTANCE = instance;
        h1_2.h(EmptyOptions.class, instance);
    }

    @Override
    public final Object m(int i, h1_2 message) {
        // The switch is keyed on i minus one. For example, i = 6 reaches case 5 and returns
        // DEFAULT_INSTANCE, i = 1 returns the byte 1, and unmatched values give null.
        switch (i - 1) {
            case 3:
                return new EmptyOptions();
            case 4:
                return new b8.b_2(DEFAULT_INSTANCE);
            case 0:
                return (byte) 1;
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                EmptyOptions instance = DEFAULT_INSTANCE;
                return new f2_2(instance, "", null);
            default:
                return null;
        }
    }
}
