/*
 * Packs several unrelated roles into one class whose three untyped fields are read according to
 * kind. The roles are a view binding for the status fragment, a LiveData observer that fills a
 * RecyclerView or shows a no-data image, a TokenResult builder, a payload encoder, a cloneable
 * holder of zzaa values, and a holder of the chat database DAOs. Each constructor fixes kind and
 * what the fields hold, so a method works only on an instance built for its role. For example,
 * inflate gives kind 10 with first as the root view, which getRoot returns.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.ChatViewModel;
import app.chat.StatusViewModel;
import callbacks.Callback;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.measurement.zzaa;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.room.ChatRoomDatabase;
import com.google.firebase.installations.remote.TokenResult;
import encoding.Encoder;
import encoding.EncodingFailure;
import encoding.TypedEncoder;
import events.Payload;
import proto.ProtoWriter;
import sources.Source;
import store.ValueStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatusBinding implements ViewBinding, Observer {

    // Selects the role of this instance; first, second and third hold that role's values.
    public int kind;

    public Object first;

    public Object second;

    public Object third;

    public StatusBinding() {
        this(5);
    }

    /**
     * Inflates fragment_status without attaching it to the parent and requires the recyclerview
     * child. It returns kind 10 with first and third both the root and second the RecyclerView;
     * the cast assumes the layout's top view is a SwipeRefreshLayout.
     */
    public static StatusBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_status, parent, false);
        RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerview);
        if (recyclerview == null) {
            String missingId = root.getResources().getResourceName(R.id.recyclerview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        SwipeRefreshLayout rootView = (SwipeRefreshLayout) root;
        return new StatusBinding(rootView, recyclerview, rootView, 10, 0);
    }

    /**
     * Only the expiration timestamp in second is checked here; a null token in first or a null
     * response code in third is passed on to TokenResult's builder unchecked.
     */
    public final TokenResult build() {
        String missing;
        if ((Long) this.second == null) {
            missing = " tokenExpirationTimestamp";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return TokenResult.builder().setToken((String) this.first).setTokenExpirationTimestamp((Long) this.second).setResponseCode((TokenResult.ResponseCode) this.third).build();
    }

    /**
     * Needs first to map classes to encoders, second another map and third a TypedEncoder, all
     * handed to ProtoWriter. Throws EncodingFailure when no encoder is registered for Payload.
     */
    public final void encode(Payload payload, ByteArrayOutputStream stream) throws IOException {
        Map objectEncoders = (Map) this.first;
        ProtoWriter writer = new ProtoWriter(stream, objectEncoders, (Map) this.second, (TypedEncoder) this.third);
        Encoder encoder = (TypedEncoder) objectEncoders.get(Payload.class);
        if (encoder == null) {
            throw new EncodingFailure("No encoder for " + String.valueOf(Payload.class));
        }
        encoder.encode(payload, writer);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // For kind 3 the new instance is built from zzb of first, which also sets its second, and
        // the zzb result of each entry in third is added to the copy's fresh list; other kinds
        // defer to Object.clone.
        switch (this.kind) {
            case 3: {
                StatusBinding copy = new StatusBinding(((zzaa) this.first).zzb());
                for (zzaa entry : (List<zzaa>) this.third) {
                    ((List) copy.third).add(entry.zzb());
                }
                return copy;
            }
            default:
                return super.clone();
        }
    }

    public final void showItems(List list) {
        switch (this.kind) {
            case 12:
                // A null or empty list hides the RecyclerView (8 is GONE) and shows imgNoData (0
                // is VISIBLE); otherwise the adapter receives the items and the two visibilities
                // swap.
                if (list != null && !list.isEmpty()) {
                    ((StatusViewModel) this.third).adapter.setItems(list);
                    ((RecyclerView) this.first).setVisibility(0);
                    ((View) this.second).findViewById(R.id.imgNoData).setVisibility(8);
                } else {
                    ((RecyclerView) this.first).setVisibility(8);
                    ((View) this.second).findViewById(R.id.imgNoData).setVisibility(0);
                }
                return;
            default:
                // Same as kind 12 but feeds ChatViewModel's adapter, so every kind other than 12
                // needs a ChatViewModel in third, a RecyclerView in first and a View in second.
                if (list != null && !list.isEmpty()) {
                    ((ChatViewModel) this.third).adapter.setItems(list);
                    ((RecyclerView) this.first).setVisibility(0);
                    ((View) this.second).findViewById(R.id.imgNoData).setVisibility(8);
                } else {
                    ((RecyclerView) this.first).setVisibility(8);
                    ((View) this.second).findViewById(R.id.imgNoData).setVisibility(0);
                }
                return;
        }
    }

    @Override
    public final void onChanged(Object o) {
        // Both branches pass the value to showItems, which picks the view model by kind; the value
        // must be a List or null, or the cast throws.
        switch (this.kind) {
            case 12:
                showItems((List) o);
                return;
            default:
                showItems((List) o);
                return;
        }
    }

    /**
     * Kinds 5 and 8 leave every field null, and kind 6 sets only first. Any other kind gets two
     * zzaa values and an empty list in third.
     */
    public StatusBinding(int kind) {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 6) {
                if (kind != 8) {
                    this.first = new zzaa("", 0L, null);
                    this.second = new zzaa("", 0L, null);
                    this.third = new ArrayList<>();
                    return;
                }
                return;
            }
            this.first = new ValueStore();
            return;
        }
    }

    public StatusBinding(Context context) {
        this.kind = 11;
        // Lazily creates the shared database instance.
        if (ChatRoomDatabase.INSTANCE == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // building a database.
            synchronized (ChatRoomDatabase.class) {
                if (ChatRoomDatabase.INSTANCE == null) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                            ChatRoomDatabase.class, "hidebluetick_database");
                    // Room drops and recreates the tables when no migration matches the stored
                    // schema version, so existing rows can be lost on upgrade.
                    builder.fallbackToDestructiveMigration();
                    ChatRoomDatabase.INSTANCE = (ChatRoomDatabase) builder.build();
                }
            }
        }
        ChatRoomDatabase database = ChatRoomDatabase.INSTANCE;
        // Kind 11 holds three DAOs: app in first, sender in second, chat in third.
        this.first = database.appDao();
        this.second = database.senderDao();
        this.third = database.chatDao();
    }

    public StatusBinding(rh rh, Context context, Uri uri) {
        this.kind = 0;
        this.first = rh;
        this.second = context;
        this.third = uri;
    }

    public StatusBinding(zzaa first) {
        this.kind = 3;
        this.first = first;
        this.second = first.zzb();
        this.third = new ArrayList<>();
    }

    /**
     * Parameter order differs from field order: the first argument goes to third, the second to
     * first.
     */
    public StatusBinding(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * The unused int only separates this overload from the four-argument one, so here arguments
     * land in field order.
     */
    public StatusBinding(Object first, Object second, Object third, int kind, int unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public View getRoot() {
        // Valid only when first is a View, as in instances from inflate.
        return (View) this.first;
    }

    /**
     * Kind 2 stores the Source in first, the Callback in second and the string in third.
     */
    public StatusBinding(String third, Source first, Callback second) {
        this.kind = 2;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 14 stores the view model in third and the string in first, unlike the list-showing
     * kinds that expect a RecyclerView in first.
     */
    public StatusBinding(ChatViewModel screen, Context second, String first) {
        this.kind = 14;
        this.third = screen;
        this.second = second;
        this.first = first;
    }
}
