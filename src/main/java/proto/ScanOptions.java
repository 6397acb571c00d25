/*
 * Class with the same default-instance registration and m dispatch as a fieldless message. In
 * addition, each instance starts with mode 1, scale_ 0.75, enabled_ true and unknownFields set to
 * t0_2.f.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

public final class ScanOptions extends h1_2 implements y1_2 {

    private a3_2 lazyField;
    private float scale_;
    private boolean enabled_;

    private int bitField0;

    private t0_2 unknownFields;
    private int mode;
    private static final ScanOptions DEFAULT_INSTANCE;

    static {
        ScanOptions instance = new ScanOptions();
        DEFAULT_INSTANCE = instance;
        h1_2.h(ScanOptions.class, instance);
    }

    {
        unknownFields = t0_2.f;
        mode = 1;
        scale_ = 0.75f;
        enabled_ = true;
    }

    @Override
    public final Object m(int i, h1_2 message) {
        // The switch is keyed on i minus one. For example, i = 4 reaches case 3 and returns a new
        // ScanOptions with the initializer values, while i = 2, i of 7 or more, and i of 0 or less
        // all give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", "", ""};
                ScanOptions instance = DEFAULT_INSTANCE;
                String str = "";
                return new f2_2(instance, str, objArr);
            case 3:
                return new ScanOptions();
            case 4:
                return new b8.b_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
