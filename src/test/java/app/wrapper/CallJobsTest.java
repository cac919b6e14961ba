/*
 * Robolectric tests of TaggedWrapper as a method-call handler: kind 16 over LocalizationChannel,
 * 18 over PluginBridge and 17 over ProcessTextChannel. Every call goes through handleCall with one
 * recording CallResult, so the replies list holds, in order, each success, error and
 * notImplemented. A call made before the channel holds its plugin, bridge or handler must add no
 * reply at all.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import bridges.PluginBridge;
import channels.Invocation;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    private final List<String> replies = new ArrayList<>();
    /**
     * Records each outcome as text; an error keeps only the first line of its message, so the
     * assertions compare that line alone.
     */
    private final results.CallResult result = new results.CallResult() {
        @Override
        public void success(Object value) {
            replies.add("success " + value);
        }

        @Override
        public void error(String code, String message, Object details) {
            replies.add(message.split("\n")[0]);
        }

        @Override
        public void notImplemented() {
            replies.add("notImplemented");
        }
    };
    private final Context context = RuntimeEnvironment.getApplication();

    private void call(TaggedWrapper handler, String method, Object arguments) {
        handler.handleCall(new Invocation(method, arguments), result);
    }

    @Test
    public void localizationAnswersStringResources() throws Exception {
        // The framework's own strings, in many locales, serve as the plugin's package.
        channels.LocalizationChannel channel = new channels.LocalizationChannel();
        // Kind 16 is the number that routes Localization calls to this channel.
        TaggedWrapper handler = new TaggedWrapper(16, channel);
        call(handler, "Localization.getStringResource", new JSONObject("{\"key\":\"cancel\"}"));
        // channel.plugin is still unset, so the first lookup gives no reply.
        assertEquals(List.of(), replies);
        channel.plugin = new PluginBridge();
        channel.plugin.context = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "android";
            }
        };
        call(handler, "Localization.getStringResource", new JSONObject("{\"key\":\"cancel\"}"));
        // The same key with locale "fr" must answer the French framework string, "Annuler".
        call(handler, "Localization.getStringResource", new JSONObject("{\"key\":\"cancel\",\"locale\":\"fr\"}"));
        // Without "key" the reply is an error, and the recorder keeps its first line, "No value
        // for key".
        call(handler, "Localization.getStringResource", new JSONObject("{\"locale\":\"fr\"}"));
        // A method the handler does not know gets notImplemented rather than an error.
        call(handler, "other", null);
        assertEquals(Arrays.asList("success Cancel", "success Annuler", "No value for key", "notImplemented"),
                replies);
    }

    @Test
    public void platformViewCallsAnswerPerView() {
        i_2 controller = new i_2(context);
        // The view put under id 3 is the one the dispose calls below must remove.
        controller.g.put(3, new View(context));
        PluginBridge bridge = new PluginBridge();
        TaggedWrapper handler = new TaggedWrapper(18, bridge);
        // bridge.viewsBridge is still unset, so this call adds no reply.
        call(handler, "clearFocus", 9);
        assertEquals(List.of(), replies);
        bridge.viewsBridge = new platformviews.ViewsBridge(controller);
        // clearFocus, touch and setDirection all name id 9, which has no view, and each must still
        // succeed with null; touch takes a 16-value list.
        call(handler, "clearFocus", 9);
        call(handler, "touch", Arrays.asList(9, 0, 0, 1, 1, null, null, 0, 0, 1.0, 1.0, 0, 0, 0, 0, 0L));
        call(handler, "setDirection", Map.of("id", 9, "direction", 0));
        // "map" is not a registered view type, so create answers an error naming it.
        call(handler, "create", Map.of("id", 4, "viewType", "map", "direction", 0));
        call(handler, "dispose", Map.of("id", 3));
        // The first dispose of 3 succeeds; this second one errors because the id is now unknown.
        call(handler, "dispose", Map.of("id", 3));
        call(handler, "isSurfaceControlEnabled", null);
        // isSurfaceControlEnabled answers false until d holds a FlutterJNI built with true, then
        // true.
        controller.d = new FlutterJNI(true);
        call(handler, "isSurfaceControlEnabled", null);
        assertEquals(Arrays.asList("success null", "success null", "success null",
                "java.lang.IllegalStateException: Trying to create a platform view of unregistered type: map",
                "success null", "java.lang.IllegalStateException: Disposing an unknown platform view with id: 3",
                "success false", "success true"), replies);
        assertNull(controller.g.get(3));
    }

    @Test
    public void processTextCallsReachTheHandler() {
        channels.ProcessTextChannel channel = new channels.ProcessTextChannel();
        TaggedWrapper handler = new TaggedWrapper(17, channel);
        // channel.handler is still unset, so nothing is answered.
        call(handler, "ProcessText.queryTextActions", null);
        assertEquals(List.of(), replies);
        channel.handler = new processtext.TextProcessor() {
            @Override
            public Object queryActions() {
                return Map.of("translate", "Translate");
            }

            @Override
            public void process(String action, String text, boolean readOnly, results.CallResult reply) {
                reply.success(action + " " + text + " " + readOnly);
            }
        };
        call(handler, "ProcessText.queryTextActions", null);
        // The list gives the action, text and read-only flag in that order; the handler's reply
        // goes straight to the recording result.
        call(handler, "ProcessText.processTextAction", new ArrayList<>(List.of("translate", "hola", true)));
        // Kind 15 over the same channel must not answer ProcessText calls, since the final list
        // holds only the two replies from kind 17.
        new TaggedWrapper(15, channel).handleCall(new Invocation("ProcessText.queryTextActions", null), result);
        assertEquals(List.of("success {translate=Translate}", "success translate hola true"), replies);
    }
}
