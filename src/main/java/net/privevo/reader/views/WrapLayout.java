package net.privevo.reader.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import net.privevo.reader.R;

/**
 * Flows children left to right and wraps them onto new lines, up to mMaxLines lines. When a child
 * no longer fits on the last allowed line, the optional "more items" view is placed after the last
 * visible child.
 */
public class WrapLayout extends ViewGroup {
    /**
     * Integer.MAX_VALUE means no line limit, both here and as the attribute default.
     */
    private int mMaxLines = Integer.MAX_VALUE;
    private View mMoreLinesView;
    private boolean mShowMoreLinesView;
    private int mSpacingHorizontal = 0;
    private int mSpacingVertical = 0;

    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WrapLayout, 0, 0);
        try {
            // Attribute indices: 0 = horizontal spacing, 1 = vertical spacing, 2 = max lines.
            mSpacingHorizontal = ta.getDimensionPixelSize(0, 0);
            mSpacingVertical = ta.getDimensionPixelSize(1, 0);
            mMaxLines = ta.getInteger(2, Integer.MAX_VALUE);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            ta.recycle();
        }
    }

    public void setMaxLines(int maxLines) {
        this.mMaxLines = maxLines;
    }

    /**
     * The "more items" view is held as a real child, so both measure and layout loops must skip
     * it. Passing null only removes the previous one.
     */
    public void setMoreItemsView(View moreLinesView) {
        if (mMoreLinesView != null) {
            removeView(mMoreLinesView);
        }

        mMoreLinesView = moreLinesView;

        if (mMoreLinesView != null) {
            addView(mMoreLinesView);
        }
    }

    // Measure the view and its content to determine the width it wants to be, limited only
    // by the full available width.
    private void measureIdealWidth(View child, int measureWidth) {
        int childMeasureSpec = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.AT_MOST);
        child.measure(childMeasureSpec, 0);
    }

    // Measure the view and its content to fit the width left on the current line.
    // Returns true if there was any width left and the view was measured against it.
    private boolean measureConstraintWidth(View child, int measureWidth, int lineWidth, boolean isLastLine, boolean isLast, View moreLineView) {
        int childMeasureSpec;
        boolean childMeasured = false;
        int widthLeft = measureWidth - lineWidth;

        if (isLastLine && !isLast && moreLineView != null) {
            widthLeft -= (moreLineView.getMeasuredWidth() + mSpacingHorizontal);
        }

        // With no width left the child is not remeasured and keeps its ideal measurement, so the
        // caller must check the return value.
        if (widthLeft > 0) {
            childMeasureSpec = MeasureSpec.makeMeasureSpec(widthLeft, MeasureSpec.AT_MOST);
            child.measure(childMeasureSpec, 0);
            childMeasured = true;
        }

        return childMeasured;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        int childMeasureSpec;
        int childIdealWidth;
        boolean childMeasured;
        int childWidth;
        int lineWidth = 0;

        int flowSize;
        int lineCount = 1;
        int lineTotalHeight = 0;
        int lineMaxHeight = 0;
        int lineHeight = 0;

        // An EXACTLY 0 spec collapses the children that will not be shown.
        childMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);

        if (mMoreLinesView != null) {
            // Measured first because measureConstraintWidth reads its measured width.
            mMoreLinesView.measure(0, 0);
        }

        // Reset on every pass; onLayout reads this flag to decide whether the "more items" view is
        // placed.
        mShowMoreLinesView = false;

        flowSize = getChildCount();

        for (int i = 0; i < flowSize; i++) {
            View child = getChildAt(i);

            assert child != null;
            // Skip the "more items" view.
            if (child == mMoreLinesView) {
                continue;
            }

            if (mShowMoreLinesView) {
                // All further children will be invisible, so measure each at zero size.
                child.measure(childMeasureSpec, childMeasureSpec);
                continue;
            }

            // Measure the children and then decide if they will fit on this row in the flow. If
            // they don't fit, push them to the next row.
            measureIdealWidth(child, width);
            childIdealWidth = child.getMeasuredWidth();

            // Measure against the width left on the current line, keeping room for the
            // "more items" view unless this is the last child.
            childMeasured = measureConstraintWidth(
                    child,
                    width,
                    lineWidth,
                    lineCount == mMaxLines,
                    i == flowSize - 1,
                    mMoreLinesView);

            childWidth = child.getMeasuredWidth();

            // The child fits on the current line at its ideal width.
            if (childMeasured && childWidth >= childIdealWidth) {
                // Set the line width to the amount it was previously plus the
                // child's width plus the whitespace.
                lineMaxHeight = Math.max(lineMaxHeight, child.getMeasuredHeight());
                lineWidth += childIdealWidth + mSpacingHorizontal;
                continue;
            }

            // On the last allowed line a child that was measured keeps its narrower constrained
            // width and stays on this line.
            if (lineCount >= mMaxLines) {
                mShowMoreLinesView = true;

                if (!childMeasured) {
                    // No width left on the last allowed line: collapse this item.
                    child.measure(childMeasureSpec, childMeasureSpec);
                    continue;
                }
            } else {
                // Close the current line: its tallest child plus vertical spacing joins the total
                // height.
                lineTotalHeight += lineMaxHeight + mSpacingVertical;
                lineMaxHeight = 0;

                // The constrained measure may have shrunk the child, so it is measured again at
                // full ideal width for the new line.
                measureIdealWidth(child, width);
                lineWidth = 0;
                lineCount++;
                childWidth = childIdealWidth;
            }

            lineHeight = child.getMeasuredHeight();
            lineWidth += (childWidth + mSpacingHorizontal);
            if (lineHeight > lineMaxHeight) {
                lineMaxHeight = lineHeight;
            }
        }

        // Width is always the full spec size. Height is the padding plus the closed lines plus the
        // tallest child of the open line.
        setMeasuredDimension(width, getPaddingTop() + lineTotalHeight + lineMaxHeight + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int width = getMeasuredWidth();
        int childLeftPos = 0;
        int childTopPos = 0;
        int flowSize;
        int rowHeight = 0;
        int rowCount = 1;
        int moreLinesViewWidth = 0;
        int moreLinesViewHeight = 0;
        int childWidth;
        int childHeight;
        int childRightPos;

        flowSize = getChildCount();

        if (mMoreLinesView != null) {
            mMoreLinesView.measure(width, 0);
            moreLinesViewWidth = mMoreLinesView.getMeasuredWidth();
            moreLinesViewHeight = mMoreLinesView.getMeasuredHeight();
        }

        for (int i = 0; i < flowSize; i++) {
            View child = getChildAt(i);

            assert child != null;

            // Children beyond the line limit are collapsed; the "more items" view is
            // laid out after all other children.
            if (rowCount > mMaxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            } else if (child == mMoreLinesView) {
                continue;
            }

            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            // Wrapping stops at the last allowed line, so the remaining children, already narrowed
            // or collapsed in onMeasure, stay on it.
            if (childLeftPos + childWidth > width && rowCount < mMaxLines) {
                childLeftPos = 0;
                childTopPos += rowHeight + mSpacingVertical;
                rowHeight = 0;
                rowCount++;
            }

            // Hide children whose content area is too narrow to be useful.
            int inner = childWidth - child.getPaddingLeft() - child.getPaddingRight();
            if (childWidth == 0 || inner < 30) {
                child.layout(0, 0, 0, 0);
                continue;
            }

            child.layout(childLeftPos, childTopPos, childLeftPos + childWidth, childTopPos + childHeight);

            childRightPos = childLeftPos + childWidth;
            childLeftPos = childRightPos + mSpacingHorizontal;

            if (childHeight > rowHeight) {
                rowHeight = childHeight;
            }
            // Non-clickable children are drawn at half opacity.
            if (child.isClickable()) {
                ViewCompat.setAlpha(child, 1.0f);
            } else {
                ViewCompat.setAlpha(child, 0.5f);
            }
        }

        // Placed right after the last laid-out child, at that child's row top.
        if (mMoreLinesView != null) {
            if (mShowMoreLinesView) {
                mMoreLinesView.layout(
                        childLeftPos,
                        childTopPos,
                        childLeftPos + moreLinesViewWidth,
                        childTopPos + moreLinesViewHeight);
            } else {
                mMoreLinesView.layout(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Children take the argument's clickability; it also chooses their alpha.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setClickable(clickable);
            if (clickable) {
                ViewCompat.setAlpha(child, 1.0f);
            } else {
                ViewCompat.setAlpha(child, 0.5f);
            }
        }
    }
}
