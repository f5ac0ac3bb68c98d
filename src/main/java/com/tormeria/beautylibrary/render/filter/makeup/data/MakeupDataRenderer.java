/*
 * Prepares per-frame geometry and textures for drawing a makeup overlay on a detected face. The
 * constructor picks the first configured makeup item, loads its asset bundle and allocates direct
 * buffers. On each frame, update takes the face landmarks, sets the face's eye and mouth open
 * flags, and fills the vertex, texture-coordinate and index buffers that callers read through the
 * getters. ensureTextures uploads the item's bitmaps as GL textures. getTexture then picks which
 * of them to draw from the flags that update last set, so update and ensureTextures must run
 * before getTexture.
 */
package com.tormeria.beautylibrary.render.filter.makeup.data;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Pair;

import com.facegl.FaceInfo;
import com.tormeria.AssetBitmapLoader;
import com.tormeria.MakeupConfig;
import com.tormeria.MakeupItem;
import com.tormeria.MathUtil;
import com.tormeria.ScreenTransform;
import com.tormeria.beautylibrary.filter.glfilter.utils.OpenGLUtils;
import com.tormeria.beautylibrary.filter.glfilter.utils.TextureRotationUtils;
import com.tormeria.beautylibrary.render.gpuImage.FilterContext;
import com.tormeria.beautylibrary.render.gpuImage.GPUImageUtil;
import com.tormeria.beautylibrary.resource.ResourceLoader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class MakeupDataRenderer {

    private final String className = MakeupDataRenderer.class.getName();

    /**
     * 111 mesh points: the landmarks copied in computePoints plus five derived midpoints, which
     * are stored in slots 212 to 221.
     */
    private static final int pointCount = 111;

    /**
     * Two floats (x, y) per point, so each coordinate array has 222 entries.
     */
    private static final int coordArraySize = pointCount * 2;

    private boolean ready;

    private MakeupConfig makeupConfig;

    /**
     * Landmarks of the latest frame; update writes their eyesOpen and mouthOpen flags and
     * getTexture reads them.
     */
    private FaceInfo faceData;
    private MakeupItem currentMakeup;

    private FilterContext gpuFilter;

    private AssetBitmapLoader resource;

    private FloatBuffer vertexBuffer, textureCoordBuffer;

    private ShortBuffer indexBuffer;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean getReady() {
        return ready;
    }

    public ShortBuffer getIndexBuffer() {
        return indexBuffer;
    }

    private int indexCount;

    public int getIndexCount() {
        return indexCount;
    }

    /**
     * GL texture ids, where -1 means none; primary and secondary hold the open and closed variants
     * for lipstick and eyelash items, and overlay holds the single image used by other types.
     */
    private int primaryTexture, secondaryTexture, overlayTexture;

    private float[] vertexCoords = new float[coordArraySize];
    private float[] textureCoords = new float[coordArraySize];

    public MakeupItem getCurrentMakeup() {
        return currentMakeup;
    }

    /**
     * Returns -1 for NONE, the open or closed variant chosen from the last update for LIPSTICK and
     * EYELASH, and whatever loadOverlayTexture stored for any other type.
     */
    public int getTexture() {
        switch (currentMakeup.type) {
            case NONE:
                overlayTexture = -1;
                break;

            case LIPSTICK:
                overlayTexture = getLipTexture();
                break;

            case EYELASH:
                overlayTexture = getEyelashTexture();
                break;

            default:
                break;
        }
        return overlayTexture;
    }

    public FloatBuffer getTextureCoordBuffer() {
        return textureCoordBuffer;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    /**
     * currentMakeup stays null when the config lists no items; update, getTexture and
     * ensureTextures switch on its type, so they need at least one item.
     */
    public MakeupDataRenderer(FilterContext gpuFilter, MakeupConfig config) {
        this.gpuFilter = gpuFilter;
        this.makeupConfig = config;

        if (makeupConfig.makeups.items.size() > 0) {
            currentMakeup = makeupConfig.makeups.items.get(0);
        }

        overlayTexture = -1;
        primaryTexture = -1;
        secondaryTexture = -1;

        loadResources();

        allocateBuffers();


    }

    /**
     * 获取眨眼睛的图片
     */
    private int getEyelashTexture() {
        // Before the first update there are no landmarks, so no texture is chosen.
        if (faceData != null) {
            if (faceData.eyesOpen)
                return primaryTexture;
            else
                return secondaryTexture;
        } else {
            return -1;
        }
    }

    /**
     * 获取张嘴闭嘴的图片
     */
    private int getLipTexture() {
        if (faceData != null) {
            if (faceData.mouthOpen)
                return primaryTexture;
            else
                return secondaryTexture;
        } else {
            return -1;
        }
    }

    private void allocateBuffers() {
        // 4 bytes per float, so each buffer is 222 * 4 = 888 bytes; direct buffers in native byte
        // order are what GL reads vertex data from.
        final int size = coordArraySize * 4;
        vertexBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureCoordBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Built from the full face-mesh index list, so its capacity equals that list's length;
        // fillIndexBuffer refills it with either that list or the quad list.
        indexBuffer = OpenGLUtils.createShortBuffer(FaceMeshData.INDICES);
    }


    /**
     * Finds a pair of asset files in the config's resource directory and opens them as a bitmap
     * loader; if no pair is found or load throws, resource stays null and ensureTextures then only
     * deletes textures.
     */
    private void loadResources() {
        if (resource != null) {
            resource = null;
        }
        Pair<String, String> pair = ResourceLoader.findResourceFiles(makeupConfig.resourceDir);
        if (pair != null) {
            resource = new AssetBitmapLoader(makeupConfig.resourceDir + "/" + pair.first, makeupConfig.resourceDir + "/" + pair.second);
        }
        if (resource != null) {
            try {
                resource.load();
            } catch (IOException e) {
                resource = null;
            }
        }
    }

    /**
     * Uploads the item's two state images, deleting an existing texture before creating its
     * replacement; each bitmap is recycled right after createTexture, which frees its pixel
     * memory.
     */
    private void loadMakeupTextures() {
        Bitmap bitmap = resource.loadBitmap(currentMakeup.primaryImage);
        if (bitmap != null) {
            if (primaryTexture != -1) {
                GLES20.glDeleteTextures(1, new int[]{primaryTexture}, 0);
                primaryTexture = -1;
            }
            primaryTexture = OpenGLUtils.createTexture(bitmap);
            bitmap.recycle();
        } else {
            primaryTexture = -1;
        }

        bitmap = resource.loadBitmap(currentMakeup.secondaryImage);
        if (bitmap != null) {
            if (secondaryTexture != -1) {
                GLES20.glDeleteTextures(1, new int[]{secondaryTexture}, 0);
                secondaryTexture = -1;
            }
            secondaryTexture = OpenGLUtils.createTexture(bitmap);
            bitmap.recycle();
        } else {
            secondaryTexture = -1;
        }
    }

    /**
     * The same delete-then-upload step, applied to the single overlay image that types other than
     * lipstick and eyelash use.
     */
    private void loadOverlayTexture() {
        Bitmap bitmap = resource.loadBitmap(currentMakeup.overlayImage);

        if (bitmap != null) {

            if (overlayTexture != -1) {
                GLES20.glDeleteTextures(1, new int[]{overlayTexture}, 0);
                overlayTexture = -1;
            }
            overlayTexture = OpenGLUtils.createTexture(bitmap);
            bitmap.recycle();
        } else {
            overlayTexture = -1;
        }
    }

    /**
     * clear() only resets position and limit; nulling the fields drops the direct buffers, so the
     * getters return null afterwards.
     */
    private void releaseBuffers() {
        if (vertexBuffer != null) {
            vertexBuffer.clear();
            vertexBuffer = null;
        }
        if (textureCoordBuffer != null) {
            textureCoordBuffer.clear();
            textureCoordBuffer = null;
        }
        if (indexBuffer != null) {
            indexBuffer.clear();
            indexBuffer = null;
        }
    }

    /**
     * Eyes count as closed when either vertical gap (v1 between points 75 and 76, v2 between 72
     * and 73) is under a ninth of the opposite horizontal span (h1 between points 52 and 55, h2
     * between 79 and 61). Example: h1 = 90 gives a threshold of 10, so v2 = 8 closes the eyes even
     * when v1 is wide.
     */
    private void updateEyeState() {
        float[] p = faceData.points;

        float v1 = MathUtil.distance(p[150], p[151], p[152], p[153]);
        float v2 = MathUtil.distance(p[144], p[145], p[146], p[147]);

        float h1 = MathUtil.distance(p[104], p[105], p[110], p[111]);
        float h2 = MathUtil.distance(p[158], p[159], p[122], p[123]);

        if (v2 < h1 / 9.0 || v1 < h2 / 9.0) {
            faceData.eyesOpen = false;
        } else {
            faceData.eyesOpen = true;
        }
    }

    /**
     * NONE draws a full-screen quad of 6 indices (two triangles); every other type draws the whole
     * face mesh, whose index count is the buffer capacity.
     */
    private void fillIndexBuffer() {
        switch (currentMakeup.type) {
            case NONE:
                indexBuffer.clear();
                indexBuffer.put(TextureRotationUtils.QUAD_INDICES);
                indexBuffer.position(0);
                indexCount = 6;
                break;
            default:
                indexBuffer.clear();
                indexBuffer.put(FaceMeshData.INDICES);
                indexBuffer.position(0);
                indexCount = indexBuffer.capacity();
                break;
        }
    }

    /**
     * The mouth counts as open when the gap between points 98 and 102 is at least an eighth of the
     * span between points 84 and 96. Example: h2 = 80 sets the threshold to 10, so h1 = 12 means
     * open and h1 = 9 means closed.
     */
    private void updateMouthState() {

        float[] p = faceData.points;
        float h1 = MathUtil.distance(p[196], p[197], p[204], p[205]);
        float h2 = MathUtil.distance(p[168], p[169], p[192], p[193]);

        if (h2 / 8.0 <= h1) {
            faceData.mouthOpen = true;
        } else {
            faceData.mouthOpen = false;
        }

    }

    /**
     * For NONE the fields are replaced by new buffers holding the standard full-screen
     * coordinates; other types refill the buffers in place and rewind them to position 0 so GL
     * reads them from the start.
     */
    private void fillVertexBuffers() {

        switch (currentMakeup.type) {
            case NONE:
                vertexBuffer = GPUImageUtil.createFloatBuffer(GPUImageUtil.VERTEX_COORDS);
                textureCoordBuffer = GPUImageUtil.createFloatBuffer(GPUImageUtil.TEXTURE_COORDS);
                break;

            default:

                computePoints(vertexCoords, textureCoords, faceData);
                vertexBuffer.clear();
                vertexBuffer.put(vertexCoords);
                vertexBuffer.position(0);
                textureCoordBuffer.clear();
                textureCoordBuffer.put(textureCoords);
                textureCoordBuffer.position(0);
                break;
        }
    }

    /**
     * The eye and mouth flags are set first, and the buffers are then refilled from the same
     * landmarks; getTexture relies on these flags afterwards.
     */
    public void update(FaceInfo data) {
        this.faceData = data;
        updateEyeState();
        updateMouthState();
        fillVertexBuffers();
        fillIndexBuffer();
    }

    /**
     * The loading runs only once, because textureReady is set on every path and later calls return
     * at once. A current GL context is needed, since this creates and deletes textures.
     */
    public void ensureTextures() {

        if (textureReady)
            return;

        // Without a config or loaded resources, existing textures are dropped and none are loaded.
        if (makeupConfig == null || resource == null) {
            deleteTextures();
            textureReady = true;
            return;
        }

        // Lipstick and eyelash need an open and a closed image; every other type, NONE included,
        // loads the single overlay image.
        switch (currentMakeup.type) {
            case LIPSTICK:
            case EYELASH:
                loadMakeupTextures();
                break;
            default:
                loadOverlayTexture();
                break;
        }

        textureReady = true;
    }

    private boolean textureReady;

    /**
     * Frees the filter context, the GL textures and the buffer references; deleting the textures
     * needs the GL context to be current.
     */
    public void release() {

        if (gpuFilter != null) {
            gpuFilter.release();
        }

        deleteTextures();
        releaseBuffers();
    }

    public void deleteTextures() {
        if (overlayTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{overlayTexture}, 0);
            overlayTexture = -1;
        }
        if (primaryTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{primaryTexture}, 0);
            primaryTexture = -1;
        }
        if (secondaryTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{secondaryTexture}, 0);
            secondaryTexture = -1;
        }
    }

    /**
     * Vertex coordinates are the live landmarks plus five midpoints, while texture coordinates
     * come from a fixed template mesh, so the makeup image is mapped from template positions onto
     * the face.
     */
    private void computePoints(float[] vertex, float[] texture, FaceInfo faceInfo) {
        final int size = pointCount;
        float w, h;
        float[] points = faceInfo.points;
        // 复制人脸轮廓点
        System.arraycopy(points, 0, vertex, 0, points.length);

        float[] p = new float[2];
        // Each midpoint goes to a slot after the landmarks; for example, the midpoint of points 98
        // and 102 becomes point 106 at indices 212 and 213.
        MathUtil.midpoint(p, vertex[196], vertex[197], vertex[204], vertex[205]);
        vertex[212] = p[0];
        vertex[213] = p[1];

        MathUtil.midpoint(p, vertex[70], vertex[71], vertex[130], vertex[131]);
        vertex[214] = p[0];
        vertex[215] = p[1];

        MathUtil.midpoint(p, vertex[80], vertex[81], vertex[140], vertex[141]);
        vertex[216] = p[0];
        vertex[217] = p[1];

        MathUtil.midpoint(p, vertex[10], vertex[11], vertex[160], vertex[161]);
        vertex[218] = p[0];
        vertex[219] = p[1];

        MathUtil.midpoint(p, vertex[54], vertex[55], vertex[162], vertex[163]);
        vertex[220] = p[0];
        vertex[221] = p[1];

        for (int i = 0; i < size; i++) {
            int m = i * 2;
            double[] pp = FaceMeshData.TEMPLATE_POINTS;
            // Template points are scaled into a 1280 space and the item's transform is then
            // inverted. With a template value of 0.5, offsetX 40 and scaleX 1200: w = 640, so the
            // texture x is (640 - 40) / 1200 = 0.5.
            w = (float) pp[m] * 1280f;
            h = (float) pp[m + 1] * 1280f;
            ScreenTransform st = currentMakeup.transform;
            texture[m] = (w - st.offsetX) / st.scaleX;
            texture[m + 1] = (h - st.offsetY) / st.scaleY;
        }
    }

    public MakeupConfig getConfig() {
        return makeupConfig;
    }

}
