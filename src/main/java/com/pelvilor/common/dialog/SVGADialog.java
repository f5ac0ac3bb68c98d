/*
 * Plays an SVGA animation full screen, taken from the "url" argument, then dismisses itself. A URL
 * containing "://" is fetched through GifCacheUtil, keyed by the MD5 of the URL, then decoded from
 * the file by playGift and shown by playSVGA. Any other value is treated as an asset name:
 * startAnimator appends ".svga" and queues it in stringList, and parseSVGA decodes the head of
 * that queue from the app assets. When an animation finishes, the SVGACallback set in initAnimator
 * drops the head and plays the next entry, or ends playback through stopSVGA, which always
 * dismisses. The finished listener is called only when playback ends while the queue is empty,
 * which is the case on the network-file path.
 */
package com.pelvilor.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.R;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.GifCacheUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.MD5Util;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SVGADialog extends AbsDialogFragment {

    /**
     * Queue of asset file names; index 0 is the one parsed or playing, and it is removed only when
     * its playback finishes or its decode fails.
     */
    private ArrayList<String> stringList;
    private SVGAParser parser;
    private SVGAImageView mSVGAImageView;
    /**
     * Called with a null View when an animation ends while the queue is empty.
     */
    private View.OnClickListener mFinishedCallBack = null;

    /**
     * Created once on first use in playGift and reused for later files.
     */
    private SVGAParser.ParseCompletion mParseCompletionCallback;
    private Map<String, SoftReference<SVGAVideoEntity>> mSVGAMap;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_svga;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSVGAImageView=(SVGAImageView)findViewById(R.id.svga);
        initAnimator();
        Bundle bundle = getArguments();
        // Without arguments or a "url" value, the dialog dismisses at once.
        if (bundle != null) {
            String url = bundle.getString("url");
            if (url != null) {
                if (url.contains("://")) {//网络文件
                    GifCacheUtil.getFile(MD5Util.getMD5(url), url, new CommonCallback<File>() {
                        @Override
                        public void callback(File file) {
                            playGift(file);
                        }
                    });
                } else {
                    // Asset names are passed without the ".svga" extension, which startAnimator
                    // adds.
                    startAnimator(url);
                }
                return;
            }
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFinishedCallBack != null){
            mFinishedCallBack = null;
        }
        if (mSVGAImageView!=null){
            // Stops any animation still running when the dialog is destroyed.
            mSVGAImageView.stopAnimation(true);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void setFinishedCallBack(View.OnClickListener listener) {
        mFinishedCallBack = listener;
    }

    /**
     * Must run before startAnimator or playGift, since it creates the parser and the queue and
     * installs the playback callback on the view.
     */
    public void initAnimator() {
        parser = new SVGAParser(mContext);
        stringList = new ArrayList<>();
        mSVGAImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                L.e("onPause");
            }

            @Override
            public void onFinished() {
                // A non-empty queue means the asset path: the finished entry is dropped and the
                // next one is parsed, or the dialog closes when none remain.
                if (null != stringList && stringList.size() > 0) {
                    stringList.remove(0);
                    if (stringList.size() > 0) {
                        try {
                            parseSVGA();
                        } catch (Exception e) {
                            L.e(e.getMessage());
                        }
                    } else {
                        stopSVGA();
                    }
                } else {
                    // An empty queue means the file was played directly by playSVGA, so the
                    // listener is notified here.
                    stopSVGA();
                    if (mFinishedCallBack != null){
                        mFinishedCallBack.onClick(null);
                    }
                }
            }

            @Override
            public void onRepeat() {
				L.e("onRepeat="+stringList.size());
                // A repeat ends playback: stopSVGA dismisses the dialog.
                stopSVGA();
            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    public void startAnimator(String fileName) {
        stringList.add(fileName + ".svga");
        // Parsing starts only when the queue was empty before this call; e.g. startAnimator("a")
        // parses "a.svga", a later startAnimator("b") only queues "b.svga", which plays after
        // onFinished removes "a.svga".
        if (stringList.size() == 1) {
            parseSVGA();
        }
    }

    private void stopSVGA() {
        // The view is stopped only when nothing is left in the queue; the dialog is dismissed in
        // every case.
        if (mSVGAImageView.isAnimating() && stringList.size() == 0) {
            mSVGAImageView.stopAnimation();
        }
        dismiss();
    }

    private void parseSVGA() {
        if (stringList.size() > 0) {
            try {
                String fileName = stringList.get(0);
                // Decodes the asset at the head of the queue; the decoded entity is shown and
                // started in onComplete.
                parser.decodeFromInputStream(CommonAppContext.getInstance().getAssets().open(fileName), fileName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        mSVGAImageView.setImageDrawable(drawable);
                        mSVGAImageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        // A failed decode drops that entry and tries the next one, so one bad
                        // asset does not block the rest of the queue.
                        if (stringList.size() > 0) {
                            stringList.remove(0);
                            parseSVGA();
                        } else {
                            stopSVGA();
                        }
                    }
                }, true);
            } catch (Exception e) {
                L.e(e.getMessage());
            }

        } else {
            stopSVGA();
        }
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


    private void playGift(File file) {
        // Creates the parser if initAnimator has not done so yet.
        if (parser == null) {
            parser = new SVGAParser(mContext);
        }
        if (mParseCompletionCallback == null) {
            mParseCompletionCallback = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mSVGAMap == null) {
                        mSVGAMap = new HashMap<>();
                    }
                    playSVGA(videoItem);
                }

                @Override
                public void onError() {
                }
            };
        }
        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            // Decoding is asynchronous; playSVGA runs from the completion callback, and a decode
            // error does nothing further.
            parser.decodeFromInputStream(bis, file.getAbsolutePath(), mParseCompletionCallback, true);
        } catch (Exception e) {
            e.printStackTrace();
            // A file that cannot be opened closes the dialog, since nothing will play.
            dismiss();
        }
    }

    private void playSVGA(SVGAVideoEntity videoItem) {
        // Guards against a completion that arrives before the view was looked up.
        if (mSVGAImageView != null) {
            SVGADrawable drawable = new SVGADrawable(videoItem);
            mSVGAImageView.setImageDrawable(drawable);
            mSVGAImageView.startAnimation();
        }
    }

}
