package com.valvolix.smokereffect.textstick.pic.Class;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    // a 400x400 sticker view holding a w x h bitmap, centred: (200 - w/2, 200 - h/2)
    private StickerView sticker(int w, int h) {
        StickerView view = new StickerView(context);
        view.setBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        layout(view);
        view.setOperationListener(new StickerView.OperationListener() {
            public void onDelete() { calls.add("delete"); }
            public void onSelect(StickerView v) { calls.add("select"); }
            public void onMove(StickerView v) { calls.add("move"); }
        });
        return view;
    }

    private static void layout(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 400, 400);
    }

    private static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static final int POINTER_2_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    private static boolean touches(View view, float x, float y) {
        return view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
    }

    @Test
    public void oneFingerDragSelectsAndMovesTheSticker() {
        StickerView view = sticker(100, 100); // covers 150..250
        assertTrue(touches(view, 200, 200));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 250, 230));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 250, 230));
        assertEquals(List.of("select", "move"), calls);
        assertFalse(touches(view, 160, 160)); // left behind
        assertTrue(touches(view, 290, 270)); // now covers 200..300 x 180..280
    }

    @Test
    public void twoFingersScaleAndRotateTheSticker() {
        StickerView view = sticker(200, 20); // a strip 100..300 x 190..210
        assertFalse(touches(view, 200, 20));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 180, 200));
        view.dispatchTouchEvent(event(POINTER_2_DOWN, 180, 200, 220, 200));
        // fingers turn a quarter and spread to twice the distance around the same middle
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 200, 160, 200, 240));
        assertTrue(touches(view, 200, 20)); // now 180..220 x 0..400
        assertFalse(touches(view, 120, 200));
    }

    @Test
    public void deleteCornerInEditDeletesAndOutsideTouchesFallThrough() {
        FrameLayout frame = new FrameLayout(context);
        View background = new View(context);
        background.setOnTouchListener((v, e) -> calls.add("background"));
        frame.addView(background, new FrameLayout.LayoutParams(-1, -1));
        StickerView view = sticker(100, 100);
        frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
        layout(frame);

        assertTrue(touches(frame, 152, 152)); // top-left corner, not in edit: a plain select
        view.setInEdit(true);
        assertTrue(touches(frame, 152, 152));
        touches(frame, 10, 10);
        assertEquals(List.of("select", "delete", "background"), calls);
    }

    @Test
    public void pinchZoomsTouchImageViewAndOneFingerPansOnlyWhenPanIsOn() {
        Smoker_Effect_Palladium_TouchImageView image = new Smoker_Effect_Palladium_TouchImageView(context);
        image.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        layout(image);
        float zoom = image.getCurrentZoom();
        image.setPan(false);
        image.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        image.onTouchEvent(event(MotionEvent.ACTION_MOVE, 150, 150));
        assertEquals(0f, image.getTransForm().x, 0.01f);
        image.onTouchEvent(event(POINTER_2_DOWN, 180, 200, 220, 200));
        image.onTouchEvent(event(MotionEvent.ACTION_MOVE, 160, 200, 240, 200));
        assertEquals(2 * zoom, image.getCurrentZoom(), 0.01f);
        image.setPan(true);
        image.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        float x = image.getTransForm().x;
        image.onTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 100));
        assertEquals(x + 30, image.getTransForm().x, 0.01f);
    }

    @Test
    public void httpTextLoaderGivesTheBodyOrNullOnFailure() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"data\":[]}".getBytes("UTF-8");
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("{\"data\":[]}", new HttpTextLoader().fetchText(base + "/ok"));
            assertNull(new HttpTextLoader().fetchText(base + "/missing"));
        } finally {
            server.stop(0);
        }
        assertNull(new HttpTextLoader().fetchText(base + "/ok")); // nothing listens now
    }
}
