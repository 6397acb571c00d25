/*
 * Immutable set of recharge limits, which RechargeValidator reads. The fields are inclusive
 * minimum and maximum amounts, a list of allowed amounts, a flag that allows any amount in range,
 * and a flag that requires multiples of 100. equals, hashCode and toString cover all five fields.
 */
package app.school;

import java.util.ArrayList;

public final class RechargeRules {
    public final long minFen;
    public final long maxFen;
    public final ArrayList amounts;
    public final boolean custom;
    public final boolean wholeYuan;

    public RechargeRules(long minFen, long maxFen, ArrayList amounts, boolean custom, boolean wholeYuan) {
        this.minFen = minFen;
        this.maxFen = maxFen;
        this.amounts = amounts;
        this.custom = custom;
        this.wholeYuan = wholeYuan;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RechargeRules)) {
            return false;
        }
        RechargeRules rechargeRules = (RechargeRules) obj;
        // Lists are compared element by element in order, so the same amounts in another order are
        // not equal. A null amounts field throws here.
        return this.minFen == rechargeRules.minFen && this.maxFen == rechargeRules.maxFen && this.amounts.equals(rechargeRules.amounts) && this.custom == rechargeRules.custom && this.wholeYuan == rechargeRules.wholeYuan;
    }

    public final int hashCode() {
        // Expands to ((((h(minFen)*31 + h(maxFen))*31 + h(amounts))*31 + h(custom))*31 +
        // h(wholeYuan)), so objects that are equal under equals hash the same.
        return Boolean.hashCode(this.wholeYuan) + ((this.amounts.hashCode() + (Long.hashCode(this.minFen) * 31 + Long.hashCode(this.maxFen)) * 31) * 31 + Boolean.hashCode(this.custom)) * 31;
    }

    public final String toString() {
        final StringBuilder sb = new StringBuilder("RechargeRules(minFen=");
        sb.append(this.minFen);
        sb.append(", maxFen=");
        sb.append(this.maxFen);
        sb.append(", amounts=");
        sb.append(this.amounts);
        sb.append(", custom=");
        sb.append(this.custom);
        sb.append(", wholeYuan=");
        sb.append(this.wholeYuan);
        sb.append(")");
        return sb.toString();
    }
}
