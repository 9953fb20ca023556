/*
 * Holds one immutable snapshot of screen state: a processing flag, four action flags, a stop flag
 * and a message that is never null. Equality and hashing cover all six fields, so two states built
 * from the same values compare equal and hash alike.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {
    public final boolean isFinishActivity;
    public final boolean isGoBack;
    public final String message;
    public final boolean isProcessing;
    public final boolean isShowApiErrorDialog;
    public final boolean isStopLoadMoreRecursiveCall;

    public UiState() {
        this(false, false, false, false, null, false, 63);
    }

    /**
     * Each set bit of defaultsMask replaces one argument with its default: 1 is processing, 2 the
     * error dialog, 4 go back, 8 finish, 16 the message (an empty string) and 32 the stop flag.
     * The no-argument constructor passes 63, which sets every flag to false and the message to "".
     */
    public UiState(boolean isProcessing, boolean isShowApiErrorDialog, boolean isGoBack, boolean isFinishActivity, String message, boolean isStopLoadMoreRecursiveCall, int defaultsMask) {
        isProcessing = (defaultsMask & 1) != 0 ? false : isProcessing;
        isShowApiErrorDialog = (defaultsMask & 2) != 0 ? false : isShowApiErrorDialog;
        isGoBack = (defaultsMask & 4) != 0 ? false : isGoBack;
        isFinishActivity = (defaultsMask & 8) != 0 ? false : isFinishActivity;
        message = (defaultsMask & 16) != 0 ? "" : message;
        isStopLoadMoreRecursiveCall = (defaultsMask & 32) != 0 ? false : isStopLoadMoreRecursiveCall;
        // If the message is still null after the mask step, the Kotlin parameter check throws with
        // the name "message", so the throw null after it never runs.
        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        }
        this.isProcessing = isProcessing;
        this.isShowApiErrorDialog = isShowApiErrorDialog;
        this.isGoBack = isGoBack;
        this.isFinishActivity = isFinishActivity;
        this.message = message;
        this.isStopLoadMoreRecursiveCall = isStopLoadMoreRecursiveCall;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UiState) && this.isProcessing == ((UiState) obj).isProcessing && this.isShowApiErrorDialog == ((UiState) obj).isShowApiErrorDialog && this.isGoBack == ((UiState) obj).isGoBack && this.isFinishActivity == ((UiState) obj).isFinishActivity && Intrinsics.areEqual(this.message, ((UiState) obj).message) && this.isStopLoadMoreRecursiveCall == ((UiState) obj).isStopLoadMoreRecursiveCall;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, counting each boolean as 1
        // or 0. For example, with processing true, every other flag false and message "", the
        // steps give 31, 961, 29791, 923521 and 28629151, which is the final hash.
        boolean processing = this.isProcessing;
        int stopFlag = 1;
        int result = (processing ? 1 : 0) * 31;
        boolean showApiErrorDialog = this.isShowApiErrorDialog;
        result = (result + (showApiErrorDialog ? 1 : 0)) * 31;
        boolean goBack = this.isGoBack;
        result = (result + (goBack ? 1 : 0)) * 31;
        boolean finishActivity = this.isFinishActivity;
        result = (result + (finishActivity ? 1 : 0)) * 31;
        String text = this.message;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        boolean stopLoadMore = this.isStopLoadMoreRecursiveCall;
        if (!stopLoadMore) {
            stopFlag = 0;
        }
        return result + stopFlag;
    }

    @Override
    public String toString() {
        // The labels read UIState and isShowAPIErrorDialog, which differ in case from the class
        // and field names.
        StringBuilder sb = new StringBuilder();
        sb.append("UIState(isProcessing=");
        sb.append(this.isProcessing);
        sb.append(", isShowAPIErrorDialog=");
        sb.append(this.isShowApiErrorDialog);
        sb.append(", isGoBack=");
        sb.append(this.isGoBack);
        sb.append(", isFinishActivity=");
        sb.append(this.isFinishActivity);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", isStopLoadMoreRecursiveCall=");
        sb.append(this.isStopLoadMoreRecursiveCall);
        sb.append(")");
        return sb.toString();
    }
}
