/*
 * Parses the app-list JSON into App entries and keeps them for getApps; each parse replaces the
 * previous list.
 */
package jp.peltenix.cmm.entities;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 自社アプリ情報: the studio's apps, read from the body at GameActivity.APP_DATA_URL,
 * {"apps":[{"package":"...","name":"..."}, ...]}. An empty or unreadable body gives no apps.
 */
public class AppDataEntity {

	protected static final String TAG = "AppDataEntity";

	public static class App {
		public final String packageName;
		public final String name;

		App(String packageName, String name) {
			this.packageName = packageName;
			this.name = name;
		}
	}

	protected List<App> _apps = new ArrayList<App>();

	public void parse(String body) {
		_apps.clear();
		try {
			JSONArray apps = new JSONObject(body).getJSONArray("apps");
			for(int i = 0; i < apps.length(); i++) {
				JSONObject app = apps.getJSONObject(i);
				_apps.add(new App(app.getString("package"), app.getString("name")));
			}
		} catch(JSONException e) {
			Log.d(TAG, "parse(): " + e.getMessage());
			// Clearing on failure drops any entries read before the error: if the third entry
			// lacks "name", the first two are discarded too.
			_apps.clear();
		}
	}

	public List<App> getApps() {
		// Returns the held list itself, which the next parse clears and refills.
		return _apps;
	}

}
