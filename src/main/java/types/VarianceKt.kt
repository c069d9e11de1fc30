/*
 * Maps ProjectionKind onto Variance, and INVARIANT becomes INV, whose string form is empty.
 */
package types

import app.types.ProjectionKind

fun ProjectionKind.toVariance() = when (this) {
    ProjectionKind.INVARIANT -> Variance.INV
    ProjectionKind.IN_VARIANCE -> Variance.IN
    ProjectionKind.OUT_VARIANCE -> Variance.OUT
}
