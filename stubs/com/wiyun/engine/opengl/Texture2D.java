// Stand-in for WiEngine (com.wiyun.engine): a texture that only knows its image path and size (read from the PNG/JPEG header); written from the game's callers.
package com.wiyun.engine.opengl;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.nodes.Director;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Reads only the image size from the PNG or JPEG header and loads no pixels; loadTexture and
 * setAntiAlias do nothing, unlike WiEngine, which uploads the image to OpenGL.
 */
public class Texture2D extends BaseObject {
	private final String path;
	private float width, height;

	private Texture2D(String path, boolean isFile) {
		this.path = path;
		try (InputStream in = isFile ? new FileInputStream(path) : Director.getInstance().getContext().getAssets().open(path)) {
			readSize(new DataInputStream(new BufferedInputStream(in)));
		} catch (Exception e) {
			// missing or unreadable image: size stays 0x0
		}
	}

	/** Path relative to the assets folder. */
	public static Texture2D make(String path) {
		return new Texture2D(path, false);
	}

	public static Texture2D makeFile(String path) {
		return new Texture2D(path, true);
	}

	private void readSize(DataInputStream in) throws Exception {
		int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
		if (b0 == 0x89 && b1 == 'P') {
			in.skipBytes(14);
			width = in.readInt();
			height = in.readInt();
		} else if (b0 == 0xFF && b1 == 0xD8) {
			while (true) {
				int m = in.readUnsignedByte();
				if (m != 0xFF) continue;
				while (m == 0xFF) m = in.readUnsignedByte();
				if (m == 0xD8 || m == 0x01 || (m >= 0xD0 && m <= 0xD7)) continue;
				int len = in.readUnsignedShort();
				if (m >= 0xC0 && m <= 0xCF && m != 0xC4 && m != 0xC8 && m != 0xCC) {
					in.readUnsignedByte();
					height = in.readUnsignedShort();
					width = in.readUnsignedShort();
					return;
				}
				in.skipBytes(len - 2);
			}
		}
	}

	public void loadTexture() {
	}

	public void setAntiAlias(boolean b) {
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public String getPath() {
		return path;
	}

	public String toString() {
		return path;
	}
}
