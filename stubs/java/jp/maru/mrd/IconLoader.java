/*
 * Stand-in for the ASTERISK icon-ad SDK's loader, which can't be had here (ad services are not
 * rebuilt): it keeps its cells and whether it is loading, and logs what it is asked (tag ASTERISK).
 */
package jp.maru.mrd;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IconLoader<T> {

	private static final String TAG = "ASTERISK";

	private final String _mediaCode;
	private final List<IconCell> _cells = new ArrayList<>();
	private boolean _isLoading = false;

	public IconLoader(String mediaCode, Context context) {
		_mediaCode = mediaCode;
		Log.d(TAG, "IconLoader(" + mediaCode + ")");
	}

	public void setRefreshInterval(int seconds) {
		Log.d(TAG, "setRefreshInterval(" + seconds + ")");
	}

	public void startLoading() {
		_isLoading = true;
		Log.d(TAG, "startLoading(" + _mediaCode + ", " + _cells.size() + " cells)");
	}

	public void stopLoading() {
		_isLoading = false;
		Log.d(TAG, "stopLoading(" + _mediaCode + ")");
	}

	public boolean isLoading() {
		return _isLoading;
	}

	void add(IconCell cell) {
		_cells.add(cell);
	}
}
