/*
 * Acts as a no-argument callback whose invoke builds a fresh object chosen by the variant number
 * set at construction. Variants 0 to 11 yield drawable descriptors and 12 to 25 string descriptors
 * in the generated compose resources; 26 to 28 yield an empty resource, an HTTP client and a
 * logger; anything else an empty map. AuthStringIds and AuthStrings hand these callbacks to
 * ComposeStateKt.lazyHolder, so the variant each holder gets decides what it produces.
 */
package app.resources;

import app.log.LoggerWrapper;

import app.model.EmptyResource;

import app.resourcekeys.StringResourceKey;
import app.resourcekeys.StringResourceId;

import app.loader.ComposeResourceLoader;

import app.callback.VoidCallback;

import app.androidlog.AndroidLogHandler;

import java.util.LinkedHashMap;

import app.concurrent.ExecutorPool;

import okhttp3.OkHttpClient;

import app.platform.Platform;

import app.androidplatform.AndroidPlatform;

public final class ResourceFactory implements VoidCallback {
    /**
     * Fixed at construction; invoke switches on it every time, so one factory always builds the
     * same kind of object, but a new instance per call.
     */
    public final int variant;

    public ResourceFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Adding a resource means a new case here and a matching variant number at the holder that
        // uses it; unmatched numbers fall to default silently.
        switch (this.variant) {
            case 0:
                // Drawable entries pass -1 for both numbers and name a whole XML file, keyed as
                // drawable:<name>.
                return new StringResourceId("drawable:ic_check", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_check.xml", -1, -1));
            case 1:
                return new StringResourceId("drawable:ic_copy", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_copy.xml", -1, -1));
            case 2:
                return new StringResourceId("drawable:ic_data_comp", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_data_comp.xml", -1, -1));
            case 3:
                return new StringResourceId("drawable:ic_empty_search", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_empty_search.xml", -1, -1));
            case 4:
                return new StringResourceId("drawable:ic_error_icon", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_error_icon.xml", -1, -1));
            case 5:
                return new StringResourceId("drawable:ic_google", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_google.xml", -1, -1));
            case 6:
                return new StringResourceId("drawable:ic_icon_up_chevron", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_icon_up_chevron.xml", -1, -1));
            case 7:
                return new StringResourceId("drawable:ic_india", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_india.xml", -1, -1));
            case 8:
                return new StringResourceId("drawable:ic_mic", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_mic.xml", -1, -1));
            case 9:
                return new StringResourceId("drawable:ic_mic_off", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_mic_off.xml", -1, -1));
            case 10:
                return new StringResourceId("drawable:ic_mic_on", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_mic_on.xml", -1, -1));
            case 11:
                return new StringResourceId("drawable:ic_profile_circularbg", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/drawable/ic_profile_circularbg.xml", -1, -1));
            case 12:
                // String entries all name the same .cvr file and differ only in key and the two
                // numbers passed with it.
                return new StringResourceKey("string:app_disclaimer", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 10, 102));
            case 13:
                return new StringResourceKey("string:error_unknown", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 493, 57));
            case 14:
                return new StringResourceKey("string:get_otp", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 551, 27));
            case 15:
                return new StringResourceKey("string:phone_verification_agreement_text", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 579, 81));
            case 16:
                return new StringResourceKey("string:phone_verification_phone_hint", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 661, 53));
            case 17:
                return new StringResourceKey("string:phone_verification_sub_title", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 715, 80));
            case 18:
                return new StringResourceKey("string:phone_verification_title", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 796, 64));
            case 19:
                return new StringResourceKey("string:search", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 861, 22));
            case 20:
                return new StringResourceKey("string:sign_in_with_google", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 884, 55));
            case 21:
                // Cases 21 to 25 are the error strings; they are listed after 20, but their
                // numbers fall between those of app_disclaimer and error_unknown.
                return new StringResourceKey("string:error_disk_full", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 113, 75));
            case 22:
                return new StringResourceKey("string:error_no_internet", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 189, 109));
            case 23:
                return new StringResourceKey("string:error_request_timeout", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 299, 61));
            case 24:
                return new StringResourceKey("string:error_serialization", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 361, 55));
            case 25:
                return new StringResourceKey("string:error_too_many_requests", ComposeResourceLoader.resourceItem("composeResources/fennodex.composeapp.generated.resources/values/strings.commonMain.cvr", 417, 75));
            case 26:
                // Variant 26 returns a new EmptyResource with no key or path.
                return new EmptyResource();
            case 27:
                // A builder left untouched gives a client with OkHttp's default settings; each
                // invoke creates a separate client.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                return new OkHttpClient(builder);
            case 28:
                // The pool is created first so every branch below, including the fallbacks, hands
                // it to the logger.
                ExecutorPool pool = new ExecutorPool(3);
                Class cls;
                try {
                    // Loading android.util.Log by name lets the same code run where that class
                    // doesn't exist, such as on a plain JVM.
                    cls = Class.forName("android.util.Log");
                } catch (ClassNotFoundException unused) {
                    // Without the Android log class, the logger wraps only the pool.
                    return new LoggerWrapper(pool);
                }
                // The class being present isn't enough: Platform.get().current() must also be an
                // AndroidPlatform before Android logging is used.
                if (!(Platform.get().current() instanceof AndroidPlatform)) {
                    return new LoggerWrapper(pool);
                }
                // Only here does the logger route through AndroidLogHandler, which gets the loaded
                // Log class and the same pool.
                return new LoggerWrapper(new AndroidLogHandler(cls, pool));
            default:
                // Any variant not matched above, including 29 and negatives, yields a new empty
                // LinkedHashMap instead of an error.
                return new LinkedHashMap();
        }
    }
}
