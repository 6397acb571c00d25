/*
 * Fills, once at class initialization, an int table as long as PaymentStatus.values() with 1, 2, 3
 * and 4 at positions 0 to 3; any later position stays 0.
 */
package app.school;

public abstract class PaymentTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    // Maps each status ordinal to its branch index in a when-expression
    static {
        // There must be at least four PaymentStatus values, or the store at position 3 throws
        // ArrayIndexOutOfBoundsException, which is not caught.
        int[] mapping = new int[PaymentStatus.values().length];
        try {
            PaymentStatus status = PaymentStatus.PAID;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentStatus status = PaymentStatus.PAID;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentStatus status = PaymentStatus.PAID;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentStatus status = PaymentStatus.PAID;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
