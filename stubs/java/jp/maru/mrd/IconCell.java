/*
 * Stand-in for the ASTERISK icon-ad SDK's cell, which can't be had here (ad services are not
 * rebuilt): a plain solid square, with a title in its title colour when the title is drawn.
 */
package jp.maru.mrd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IconCell extends View {

	private final Paint _titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean _shouldDrawTitle = true;

	public IconCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(0xE6, 0x51, 0x00));
		_titlePaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setShouldDrawTitle(boolean shouldDrawTitle) {
		_shouldDrawTitle = shouldDrawTitle;
	}

	public void setTitleTextSize(float size) {
		_titlePaint.setTextSize(size);
	}

	public void setTitleColor(int color) {
		_titlePaint.setColor(color);
	}

	public int getTitleColor() {
		return _titlePaint.getColor();
	}

	public void addToIconLoader(IconLoader<?> loader) {
		loader.add(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(_shouldDrawTitle) {
			canvas.drawText("AD", getWidth() / 2f, getHeight() - _titlePaint.descent(), _titlePaint);
		}
	}
}
