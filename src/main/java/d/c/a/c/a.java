/*
 * Extends r parameterized by itself and holds a shared BigDecimal of one million.
 */
package d.c.a.c;

import java.math.BigDecimal;

public class a extends r<a> {
    public static final BigDecimal a = BigDecimal.valueOf(1000000L);
}
