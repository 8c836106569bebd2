/*
 * Provider of shared resource defaults: invoke switches on the index fixed at construction.
 * Depending on the index it returns Unit, a value from the shared or resources holders, an empty
 * bitmap, vector or painter, the Android asset manager, or a drawable resource id built from a key
 * and a path under composeResources. Some indices read a shared static or held value, while others
 * build a new object on each call, so identity checks on results depend on the index.
 */
package app.auth;

import android.content.Context;

import assets.ResourceItems;

import core.Unit;

import errors.NotImplementedError;

import functions.VoidCallback;

import graphics.ImageBitmap;
import graphics.ImageBitmapFactory;

import painter.BitmapPainter;
import painter.Painter;

import resources.EmptyImages;
import resources.ResourceDefaults;
import resources.ResourceFallbacks;
import resources.StringResourceId;

import shared.SharedDefaults;
import shared.SharedEntries;
import shared.SharedInstances;
import shared.SharedObjects;
import shared.SharedValues;

import vector.ImageVector;
import vector.ImageVectorBuilder;

import org.jetbrains.compose.resources.AndroidContextProvider;

// Supplies one lazily created value, chosen by index
public final class ResourceLoader implements VoidCallback {
    /**
     * Any index above 28 or below 0 falls through to the default drawable entry, so an index
     * outside the listed cases still returns a resource id.
     */
    public final int index;

    public ResourceLoader(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Indices 0 and 16 both return Unit.INSTANCE.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return SharedValues.value;
            case 2:
                return SharedDefaults.value;
            case 3:
                return SharedInstances.value;
            case 4:
                return SharedObjects.value;
            case 5:
                return SharedEntries.value;
            case 6:
                // Indices 6, 10 and 11 read a value held by EmptyImages through getValue and cast
                // it to the expected type.
                return (ImageBitmap) EmptyImages.emptyImageBitmap.getValue();
            case 7:
                // Unlike index 6, this creates a fresh 1 by 1 bitmap on every call.
                return ImageBitmapFactory.create(1, 1, 0, 28);
            case 8:
                // Builds a new vector named emptyImageVector on each call, with all four dimension
                // arguments set to 1.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("emptyImageVector", 1.0f, 1.0f, 1.0f, 1.0f, false, 224);
                return imageVectorBuilder.build();
            case 9:
                // Builds a new BitmapPainter each time, but it wraps the same held bitmap that
                // index 6 returns.
                return new BitmapPainter((ImageBitmap) EmptyImages.emptyImageBitmap.getValue());
            case 10:
                return (Painter) EmptyImages.emptyPainter.getValue();
            case 11:
                return (ImageVector) EmptyImages.emptyImageVector.getValue();
            case 12:
                return ResourceDefaults.value;
            case 13:
                return ResourceFallbacks.value;
            case 14:
                // Index 14 needs the context in AndroidContextProvider to be set before the call;
                // while it is null, this throws IllegalStateException instead of returning assets.
                Context context = AndroidContextProvider.a;
                if (context == null) {
                    throw new IllegalStateException("Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function.".toString());
                } else {
                    return context.getAssets();
                }
            case 15:
                return "";
            case 16:
                return Unit.INSTANCE;
            case 17:
                throw new NotImplementedError();
            case 18:
                throw new NotImplementedError();
            case 19:
                // Indices 19 to 28 and the default each return a new StringResourceId that pairs a
                // drawable key with one item from ResourceItems.of, pointing at an XML file in the
                // drawable folder under composeResources.
                return new StringResourceId("drawable:ic_search", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/ic_search.xml", -1L, -1L));
            case 20:
                return new StringResourceId("drawable:ic_vyapar_logo", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/ic_vyapar_logo.xml", -1L, -1L));
            case 21:
                return new StringResourceId("drawable:bg_home_1", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/bg_home_1.xml", -1L, -1L));
            case 22:
                return new StringResourceId("drawable:icon_check_circle", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/icon_check_circle.xml", -1L, -1L));
            case 23:
                return new StringResourceId("drawable:img_frequently_asked_question_idea", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/img_frequently_asked_question_idea.xml", -1L, -1L));
            case 24:
                return new StringResourceId("drawable:vyapar_promote_image", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/vyapar_promote_image.xml", -1L, -1L));
            case 25:
                return new StringResourceId("drawable:bg_home_2", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/bg_home_2.xml", -1L, -1L));
            case 26:
                return new StringResourceId("drawable:compose_multiplatform", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1L, -1L));
            case 27:
                return new StringResourceId("drawable:ic_back", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/ic_back.xml", -1L, -1L));
            case 28:
                return new StringResourceId("drawable:ic_cancel", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/ic_cancel.xml", -1L, -1L));
            default:
                return new StringResourceId("drawable:app_logo_with_desc", ResourceItems.of("composeResources/fennodex.composeapp.generated.resources/drawable/app_logo_with_desc.xml", -1L, -1L));
        }
    }
}
