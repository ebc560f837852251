/*
 * Holds one playlist entry as a value that cannot change: the three strings are set once in the
 * constructor and are only read through the getters.
 */
package com.jalnoren.plugin.youtube.dl;

/**
 * Playlist data as the playlist server sends it.
 */
public class YouTuBeBean {

    public static class VideoItem {
        private final String videoId;
        private final String title;
        private final String coverUrl;

        public VideoItem(String videoId, String title, String coverUrl) {
            this.videoId = videoId;
            this.title = title;
            this.coverUrl = coverUrl;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * PlaylistManager fills this with optString, so an entry without a coverUrl gives an empty
         * string here, not null.
         */
        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
