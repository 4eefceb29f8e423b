/* Stand-in for the engine's store of pictures that the host gives the viewer: the set shown now. */
package com.uc.webkit.picture;

public class CustomPictureStore {
    public static final class Pictures {
        public final int id;

        public Pictures(int id) {
            this.id = id;
        }
    }

    public Pictures currentPictures;
}
