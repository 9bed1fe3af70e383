/*
 * Paints a TextView's text with a horizontal linear gradient sized to its widest laid-out line,
 * then redraws the view.
 */
package app.image;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextPaint;
import android.widget.TextView;

public final class GradientTextRunnable implements Runnable {

    public final TextView textView;
    public final int[] gradientColors;

    public GradientTextRunnable(TextView textView, int[] gradientColors) {
        this.textView = textView;
        this.gradientColors = gradientColors;
    }

    @Override
    public final void run() {
        Layout layout = textView.getLayout();
        int lineCount;
        if (layout != null) {
            lineCount = layout.getLineCount();
        } else {
            // With no layout yet, the count stays 0 and the paint's shader is left unchanged.
            lineCount = 0;
        }
        if (lineCount != 0) {
            // Gradient spans the widest line, centred in the view
            float lineWidth = textView.getLayout().getLineWidth(0);
            for (int i = 1; i < lineCount; i++) {
                lineWidth = Math.max(lineWidth, textView.getLayout().getLineWidth(i));
            }
            TextPaint paint = textView.getPaint();
            float divisor = 2;
            // For a 300 px wide view whose widest line is 200 px, the gradient runs from x=50 to
            // x=250; the colours are spaced evenly because positions is null, and CLAMP repeats
            // the end colours outside that span.
            paint.setShader(new LinearGradient((textView.getWidth() - lineWidth) / divisor, 0.0F,
                    (textView.getWidth() + lineWidth) / divisor, 0.0F, gradientColors, null, Shader.TileMode.CLAMP));
            // invalidate is needed because changing the paint's shader alone does not schedule a
            // redraw.
            textView.invalidate();
        }
    }
}
