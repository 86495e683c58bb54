/*
 * Two-value enum; Java serializes enum constants by name, so renaming one breaks stored values.
 */
package feedback;

import java.io.Serializable;

public enum Rating implements Serializable {
    GOOD,
    BAD;
}
