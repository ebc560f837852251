/*
 * Each call to loadData starts a new thread that downloads and parses the playlist. The thread
 * then posts either the list or an error through a Handler on the main looper. Because of that,
 * videoList is written and the view is called only on the main thread. reload simply runs loadData
 * again.
 */
package com.jalnoren.plugin.youtube.manager;

import android.os.Handler;
import android.os.Looper;

import com.jalnoren.plugin.youtube.dl.YouTuBeBean;
import com.jalnoren.plugin.youtube.view.PlayView;
import com.jalnoren.utils.AppConfig;
import com.jalnoren.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Loads the playlist, a JSON list of {videoId, title, coverUrl}, from AppConfig.getPlaylistUrl() on a
 * background thread and reports to the PlayView on the main thread; an empty list is a failed load.
 */
public class PlaylistManager {
    private final PlayView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is null until the first successful load. Each later success replaces it whole, and a
     * failed load leaves it unchanged.
     */
    private List<YouTuBeBean.VideoItem> videoList;

    public PlaylistManager(PlayView view) {
        this.view = view;
    }

    public List<YouTuBeBean.VideoItem> getVideoList() {
        return videoList;
    }

    public void loadData() {
        view.showLoading();
        // Nothing cancels a running load, so overlapping calls each post their own result and the
        // last one to arrive wins.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<YouTuBeBean.VideoItem> list = fetch();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            videoList = list;
                            view.onDataLoaded();
                        }
                    });
                } catch (Exception e) {
                    // Every failure ends up here: network errors, bad JSON, an entry missing
                    // videoId or title, and the empty-list exception from fetch.
                    LogUtil.log("playlist: " + e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.showError();
                        }
                    });
                }
            }
        }).start();
    }

    public void reload() {
        loadData();
    }

    private List<YouTuBeBean.VideoItem> fetch() throws Exception {
        InputStream in = new URL(AppConfig.getPlaylistUrl()).openStream();
        try {
            // With the \A delimiter, Scanner returns the whole stream as one token. An empty body
            // makes next() throw, which also leads to showError.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<YouTuBeBean.VideoItem> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // getString throws when videoId or title is absent, so these two fields are
                // required; coverUrl is optional.
                list.add(new YouTuBeBean.VideoItem(o.getString("videoId"), o.getString("title"), o.optString("coverUrl")));
            }
            if (list.isEmpty())
                throw new Exception("empty playlist");
            return list;
        } finally {
            // The close sits in finally so the stream is released when parsing throws, too.
            in.close();
        }
    }
}
