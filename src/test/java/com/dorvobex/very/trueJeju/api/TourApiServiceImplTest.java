/*
 * Tests TourApiServiceImpl against a TourApiStub server that serves stubs/tourapi/tour-data.json
 * on a local port, with Const.URL_TOUR_API pointed at it before each test. Synchronous list calls
 * are checked directly. For calls that answer through a ProcessListener, Result runs the main
 * looper until an answer comes and checks that failures arrive on the main thread. The cases cover
 * filtering and ordering, detail assembly with substitute images, extra info by type, the service
 * chosen by locale, and failing replies from a second HttpServer.
 */
package com.dorvobex.very.trueJeju.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dorvobex.very.trueJeju.Const;
import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.models.InfoAdd;
import com.dorvobex.very.trueJeju.models.InfoCourse;
import com.dorvobex.very.trueJeju.models.InfoRoom;
import com.dorvobex.very.trueJeju.models.TourCommon;
import com.dorvobex.very.trueJeju.models.TourDetailItem;
import com.dorvobex.very.trueJeju.models.TourImage;
import com.dorvobex.very.trueJeju.models.TourIntroCommon;
import com.dorvobex.very.trueJeju.models.TourIntroRooms;
import com.dorvobex.very.trueJeju.models.TourIntroTour;
import com.dorvobex.very.trueJeju.models.TourItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tourapi.TourApiStub;

@RunWith(RobolectricTestRunner.class)
public class TourApiServiceImplTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TourApiStub stub;
    /**
     * Made only by answerAll and null otherwise, which is why stopStandIn checks it before
     * stopping.
     */
    private HttpServer failing;
    private TourApiServiceImpl api;

    @Before
    public void startStandIn() throws Exception {
        // Port 0 and getPort keep the test off any fixed port.
        stub = new TourApiStub(0, Paths.get("stubs/tourapi/tour-data.json"));
        // Const.URL_TOUR_API is static, so each test sets it again here, and answerAll later moves
        // it to the failing server.
        Const.URL_TOUR_API = "http://127.0.0.1:" + stub.getPort();
        api = TourApiServiceImpl.getInstance(context);
    }

    @After
    public void stopStandIn() {
        stub.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    /** Points the service at a server that gives every request this status and body. */
    private void answerAll(int status, String body) throws IOException {
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, so the Content-Length
            // matches the body.
            exchange.sendResponseHeaders(status, bytes.length);
            // Closing the body stream ends the exchange, so the client does not wait for more
            // data.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        failing.start();
        // Later requests in the same test go to this server instead of the TourApiStub one.
        Const.URL_TOUR_API = "http://127.0.0.1:" + failing.getAddress().getPort();
    }

    /** Takes what a request gives its listener, running the main looper until it comes. */
    static class Result<T> implements TourApiServiceImpl.ProcessListener<T> {
        /**
         * These fields are written on the thread that delivers the answer and read by the test
         * thread; volatile makes each write visible to the polling loop.
         */
        private volatile T value;
        private volatile String failure;
        private volatile boolean done;
        /**
         * The thread that delivered a failure, which failure() compares with the main looper's
         * thread.
         */
        private volatile Thread failedOn;

        @Override
        public void onSuccess(T result) {
            value = result;
            // done is written last, so a reader that sees it true also sees the value.
            done = true;
        }

        @Override
        public void onFail(String errMsg) {
            failure = errMsg;
            failedOn = Thread.currentThread();
            done = true;
        }

        @Override
        public void onException(Throwable e) {
            // String.valueOf keeps the exception's class name in the text, and the
            // unreachable-server case matches on ConnectException.
            failure = String.valueOf(e);
            failedOn = Thread.currentThread();
            done = true;
        }

        /** The failure the listener was given on the main thread, or null after a success. */
        String failure() throws InterruptedException {
            // Up to 1000 rounds of idling plus a 10 ms sleep give an answer about ten seconds to
            // arrive.
            for (int i = 0; i < 1000 && !done; i++) {
                // Robolectric runs tasks posted to the main looper only when it is idled, so a
                // callback posted there would otherwise never run.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            if (failure != null) {
                // Failures must be delivered on the main thread; the thread of a success is not
                // checked.
                assertSame(Looper.getMainLooper().getThread(), failedOn);
            }
            return failure;
        }

        T await() throws InterruptedException {
            // Fails the test if a failure was reported, and otherwise returns what onSuccess
            // received.
            assertNull(failure());
            return value;
        }
    }

    /**
     * Keeps list order, so the assertions check both which ids are present and their order.
     */
    private static List<String> ids(List<TourItem> items) {
        List<String> ids = new ArrayList<>();
        for (TourItem item : items) {
            ids.add(item.getContentid());
        }
        return ids;
    }

    private TourItem place(String contentId) {
        // Fetches a fresh area list on each call, so the server must be up; the failure case calls
        // it before stopping the server.
        for (TourItem item : api.getTourAll()) {
            if (item.getContentid().equals(contentId)) {
                return item;
            }
        }
        throw new AssertionError(contentId);
    }

    @Test
    public void placesOfAnAreaLeaveOutThoseWithoutImagesOrCoordinates() {
        // 3007 lacks its second image and 3008 its coordinates
        assertEquals(Arrays.asList("3001", "3002", "3003", "3004", "3005", "3006"), ids(api.getTourAll()));
        // Arguments "3" and "4" narrow the six places to 3003, 3004 and 3006.
        assertEquals(Arrays.asList("3003", "3004", "3006"), ids(api.getTourAll("3", "4")));
        // With an empty second argument, the four 39xx places are returned.
        assertEquals(Arrays.asList("3901", "3902", "3903", "3904"), ids(api.getTourAll("39", "")));
    }

    @Test
    public void placesNearAPointComeNearestFirst() {
        List<TourItem> near = api.getNearList("36.3671", "127.3884");

        // 3003 comes before 3004 in the area list but after 3006 here, so the order does not
        // follow the data file.
        assertEquals(Arrays.asList("3001", "3002", "3004", "3006", "3003", "3005"), ids(near));
        // The nearest place's dist is the string "0".
        assertEquals("0", near.get(0).getDist());
    }

    @Test
    public void festivalsOfTheMainArea() throws Exception {
        Result<List<TourItem>> festivals = new Result<>();
        api.getFestivalList(festivals);

        // Only 3003 is expected, delivered through the listener.
        assertEquals(Arrays.asList("3003"), ids(festivals.await()));
    }

    @Test
    public void aPlaceDetailHasItsImagesCommonPartAndIntro() throws Exception {
        Result<TourDetailItem> tour = new Result<>();
        // Content type "12" is what ContentTypeId.parse maps to TOUR.
        api.getPoiDetails(place("3001"), tour, "3001", "12");
        TourDetailItem detail = tour.await();

        assertEquals(2, detail.getImages().size());
        // The first image is the one ending in _1.
        assertEquals("http://tour-images.example/3001_1.jpg", detail.getImages().get(0).getOriginimgurl());
        assertEquals("Hanbat Arboretum", detail.getCommon().getTitle());
        // The intro is typed as the base class, so it is cast to TourIntroTour to read its fields.
        assertEquals("06:00-21:00", ((TourIntroTour) detail.getIntro()).getUsetime());
        assertEquals(ContentTypeId.TOUR, detail.getContentTypeId());

        // The lodging has no images on the server: the list item's two thumbnails stand in
        TourItem hotel = place("3006");
        Result<TourDetailItem> room = new Result<>();
        // "80" is ROOM's second id, so parse still gives ROOM and the intro comes back as
        // TourIntroRooms.
        api.getPoiDetails(hotel, room, "3006", "80");
        detail = room.await();

        // firstimage becomes image 0 and firstimage2 becomes image 1.
        assertEquals(hotel.getFirstimage(), detail.getImages().get(0).getOriginimgurl());
        assertEquals(hotel.getFirstimage2(), detail.getImages().get(1).getOriginimgurl());
        assertEquals("15:00", ((TourIntroRooms) detail.getIntro()).getCheckintime());
        assertEquals(ContentTypeId.ROOM, detail.getContentTypeId());
    }

    @Test
    public void aPlaceDetailThatFailsIsReportedOnceAsAFailure() throws Exception {
        TourItem place = place("3001");
        // Once the server is stopped, the next request cannot connect.
        stub.stop();
        Result<TourDetailItem> unreachable = new Result<>();
        api.getPoiDetails(place, unreachable, "3001", "12");
        // value stays null because onSuccess never ran.
        assertTrue(unreachable.failure().contains("ConnectException"));
        assertNull(unreachable.value);

        answerAll(500, "Server Error");
        Result<TourDetailItem> serverError = new Result<>();
        api.getPoiDetails(place, serverError, "3001", "12");
        // The 500 reply's body is expected as the failure text, unchanged.
        assertEquals("Server Error", serverError.failure());
        assertNull(serverError.value);
    }

    @Test
    public void eachPartOfAPlaceOnItsOwn() throws Exception {
        Result<List<TourImage>> images = new Result<>();
        api.getPoiImages(images, "3003");
        Result<TourCommon> common = new Result<>();
        api.getPoiCommon(common, "3003");
        Result<TourIntroCommon> intro = new Result<>();
        api.getPoiIntro(intro, "3006", "32");

        // All three requests are started before any is awaited, so each Result waits only for its
        // own answer.
        assertEquals(3, images.await().size());
        assertEquals("Yuseong Hot Spring Festival", common.await().getTitle());
        // Type "32" gives a TourIntroRooms, and its room count arrives as the string "190".
        assertEquals("190", ((TourIntroRooms) intro.await()).getRoomcount());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void extraInfoFollowsTheContentType() throws Exception {
        // Each request passes a type's first id, and the class of the list's rows follows that
        // type.
        Result<List<?>> course = new Result<>();
        api.getTourInfo(course, "3004", ContentTypeId.COURSE.value());
        Result<List<?>> room = new Result<>();
        api.getTourInfo(room, "3006", ContentTypeId.ROOM.value());
        Result<List<?>> other = new Result<>();
        api.getTourInfo(other, "3002", ContentTypeId.CULTURE.value());

        // Course rows are InfoCourse, lodging rows InfoRoom and culture rows InfoAdd; index 1 is
        // the second row.
        assertEquals("Gyejoksan Red Clay Trail", ((InfoCourse) course.await().get(1)).getSubname());
        assertEquals("Suite", ((InfoRoom) room.await().get(1)).getRoomtitle());
        assertEquals("Guided tours", ((InfoAdd) other.await().get(0)).getInfoname());
    }

    @Test
    public void theLocaleChoosesTheServiceAndAnErrorGivesAnEmptyList() throws Exception {
        // Each case pairs a resource qualifier with the service segment expected in the path; for
        // Finnish the test expects KorService.
        String[][] cases = {{"en", "EngService"}, {"zh-rCN", "ChsService"}, {"zh-rTW", "ChtService"}, {"fi", "KorService"}};
        for (String[] localeAndService : cases) {
            RuntimeEnvironment.setQualifiers(localeAndService[0]);
            TourApiServiceImpl.getInstance(context).getTourAll();
            // lastPath holds the path of the last request the TourApiStub server received.
            assertEquals("/openapi/service/rest/" + localeAndService[1] + "/areaBasedList", stub.lastPath);
        }

        Result<List<TourImage>> images = new Result<>();
        // An empty content id must still reach onSuccess, with an empty list rather than a
        // failure.
        api.getPoiImages(images, "");
        assertTrue(images.await().isEmpty());

        // Replies without the response object or without its header
        answerAll(200, "{\"error\":\"SERVICE ERROR\"}");
        // A reply without the response object gives an empty list rather than an exception.
        assertTrue(api.getTourAll().isEmpty());
        // The first failing server is stopped here because stopStandIn stops only the one that the
        // field still holds.
        failing.stop(0);
        answerAll(200, "{\"response\":{}}");
        Result<TourCommon> common = new Result<>();
        api.getPoiCommon(common, "3001");
        // The request still succeeds, and the returned TourCommon has a null title.
        assertNull(common.await().getTitle());
    }
}
