/*
 * Checks a recharge amount against RechargeRules. A null amount or null rules give false.
 */
package app.school;

import java.util.List;

public abstract class RechargeValidator {
    /**
     * Fixed-size list from Arrays.asList: elements can be set but add or remove throws.
     */
    public static final List<Long> PRESET_AMOUNTS = java.util.Arrays.asList(new Long[]{1000L, 5000L, 10000L, 20000L});

    public static boolean isAmountAllowed(Long amount, RechargeRules rechargeRules) {
        if (amount != null && rechargeRules != null) {
            long upperBound;
            long maxFen;
            long minFen = rechargeRules.minFen;
            // last value reachable from minFen in steps of 1 that does not exceed maxFen
            if (minFen < (maxFen = rechargeRules.maxFen)) {
                // With a step of 1 every remainder below is 0, so upperBound always ends up equal
                // to maxFen.
                long step = 1;
                long maxRem = maxFen % step;
                long zero = 0L;
                if (maxRem < zero) {
                    maxRem += step;
                }
                upperBound = maxFen;
                long minRem = minFen % step;
                if (minRem < zero) {
                    minRem += step;
                }
                maxRem = (maxRem - minRem) % step;
                if (maxRem < zero) {
                    maxRem += step;
                }
                upperBound -= maxRem;
            } else {
                upperBound = maxFen;
            }
            long value = amount.longValue();
            // Example: with min 1000, max 20000, wholeYuan true and custom false, 5000 passes if
            // the amounts list contains it. 5050 fails the multiple-of-100 check, and 25000 fails
            // the range check.
            if (minFen <= value && value <= upperBound && (!rechargeRules.wholeYuan || amount.longValue() % 100L == 0L) && (rechargeRules.custom || rechargeRules.amounts.contains(amount))) {
                return true;
            }
        }
        return false;
    }
}
