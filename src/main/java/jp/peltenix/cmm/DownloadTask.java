/*
 * Downloads the text at a URL with an HTTP GET on AsyncTask's background thread and hands the body
 * to onPostExecute as one string. doInBackground reads the body only on status 200. On any other
 * status or an I/O failure it returns an empty string, so an empty result means failure. The other
 * callbacks only log.
 */
package jp.peltenix.cmm;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class DownloadTask extends AsyncTask<String, Integer, String> {

	/**
	 * Both values are in milliseconds. The first limits how long opening the connection may take,
	 * and the second limits each wait for data on the socket.
	 */
	final int TIMEOUT_CONNECTION = 7000;	//7秒
	final int TIMEOUT_DATA = 7000;			//7秒
	final String DOWNLOAD_TASK_TAG = "DownloadTask";

    @Override
    protected void onPreExecute(){
        Log.d(DOWNLOAD_TASK_TAG,"onPreExecute()");
        super.onPreExecute();

    }

	@Override
	protected String doInBackground(String... params) {
		// Only params[0] is used as the URL, so calling execute with no arguments throws
		// ArrayIndexOutOfBoundsException here.
		Log.d(DOWNLOAD_TASK_TAG,"doInBackground(" + params[0] + ")");

		String url = params[0];
		String ret = "";

		HttpClient httpClient = new DefaultHttpClient();

		try {
		    HttpParams httpParams = httpClient.getParams();
		    HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_CONNECTION);
		    HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_DATA);

		    HttpGet httpGet = new HttpGet(url);
		    HttpResponse httpResponse = httpClient.execute(httpGet);

		    int status = httpResponse.getStatusLine().getStatusCode();
		    switch (status) {
		        case HttpStatus.SC_OK:
		        	BufferedReader rd = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
	        		String temp;
	        		while ((temp = rd.readLine()) != null) {
	        			// Lines are joined without separators, so a body of "a\nb" comes back as
	        			// "ab".
	        			ret += temp;
	        		}
	        		break;
		        default:
		        	Log.d(DOWNLOAD_TASK_TAG,"doInBackground(" + params[0] + ")：エラー " + status );
		        	break;
		    }
		} catch (ClientProtocolException e) {
		    e.printStackTrace();
		} catch (IOException e) {
		    e.printStackTrace();
		    // A read that fails partway discards the partial text, so the caller gets "" rather
		    // than a truncated body.
		    ret = "";
		} finally {
		    // Releases the connections of the client created for this call, on success and on
		    // failure.
		    httpClient.getConnectionManager().shutdown();
		}

		return ret;
	}

    @Override
    protected void onPostExecute(String result){
        // A 200 response with an empty body is also logged as failed, because only the length is
        // checked.
        if(result.length() > 0){
        	Log.d(DOWNLOAD_TASK_TAG,"onPostExecute(success)");
        }else{
        	Log.d(DOWNLOAD_TASK_TAG,"onPostExecute(failed)");
        }
        super.onPostExecute(result);

    }


    @Override
    protected void onCancelled(){
       Log.d(DOWNLOAD_TASK_TAG,"onCancelled()");
       super.onCancelled();
    }

}
