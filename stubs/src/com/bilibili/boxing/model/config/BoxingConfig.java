// Stand-in for com.bilibili.boxing.model.config.BoxingConfig (the Boxing media picker library),
// which no registry serves.
package com.bilibili.boxing.model.config;

/**
 * The album settings of the library's own picker screen. The system picker that BoxingActivity
 * opens instead has its own screen, so these calls only chain.
 */
public class BoxingConfig {

    public enum Mode {
        SINGLE_IMG
    }

    public BoxingConfig(Mode mode) {
    }

    public BoxingConfig needGif() {
        return this;
    }

    public BoxingConfig needCamera(int cameraIconRes) {
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int mediaPlaceHolderRes) {
        return this;
    }

    public BoxingConfig withAlbumPlaceHolderRes(int albumPlaceHolderRes) {
        return this;
    }
}
