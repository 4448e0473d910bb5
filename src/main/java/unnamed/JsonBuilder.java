/*
 * Collects JSON mapper settings in mutable fields and turns them into a JsonMapper in create().
 * The combined factory list holds user factories, newest first, then hierarchy factories, newest
 * first, then any date factories. create() passes copies of the collections, so changing the
 * builder later does not alter a mapper it already made.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

public final class JsonBuilder {

    public FieldExcluder excluder;
    public LongPolicy longSerializationPolicy;
    public NamingPolicy fieldNamingStrategy;
    public final HashMap instanceCreators;
    public final ArrayList factories;
    public final ArrayList hierarchyFactories;
    public boolean serializeNulls;
    /**
     * Both styles start at 2; while either one stays 2, create() adds no date factories.
     */
    public int dateStyle;
    public int timeStyle;
    public boolean htmlSafe;
    public boolean specialFloatsAllowed;
    public NumberPolicy objectToNumberStrategy;
    public NumberPolicy numberToNumberStrategy;
    public final LinkedList<AccessFilter> reflectionFilters;

    public JsonBuilder() {
        this.excluder = FieldExcluder.DEFAULT;
        this.longSerializationPolicy = LongPolicy.DEFAULT;
        this.fieldNamingStrategy = NamingPolicy.IDENTITY;
        this.instanceCreators = new HashMap();
        this.factories = new ArrayList();
        this.hierarchyFactories = new ArrayList();
        this.serializeNulls = false;
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.htmlSafe = true;
        this.specialFloatsAllowed = true;
        this.objectToNumberStrategy = NumberPolicy.DOUBLE;
        this.numberToNumberStrategy = NumberPolicy.LAZILY_PARSED_NUMBER;
        this.reflectionFilters = new LinkedList();
    }

    public final JsonMapper create() {
        // The three extra slots fit the date, timestamp and SQL date factories that may be
        // appended.
        ArrayList arrayList = new ArrayList(this.hierarchyFactories.size() + this.factories.size() + 3);
        arrayList.addAll(this.factories);
        // Reversing puts later-registered factories ahead of earlier ones in the combined list.
        Collections.reverse(arrayList);
        ArrayList arrayList2 = new ArrayList(this.hierarchyFactories);
        Collections.reverse(arrayList2);
        arrayList.addAll(arrayList2);
        int dateStyle = this.dateStyle;
        int timeStyle = this.timeStyle;
        boolean sqlTypesSupported = SqlTypeAdapters.SQL_TYPES_SUPPORTED;
        // Date factories are added only when both styles differ from 2; for example, dateStyle 1
        // with timeStyle 2 adds none.
        if (!(dateStyle == 2 || timeStyle == 2)) {
            AdapterFactory dateFactory = DefaultDateAdapter.DateKind.DATE.createAdapterFactory(dateStyle, timeStyle);
            AdapterFactory timestampFactory = null;
            AdapterFactory sqlDateFactory;
            // Timestamp and SQL date factories are built only when SqlTypeAdapters reports SQL
            // types as supported; otherwise only the date factory is added.
            if (sqlTypesSupported) {
                timestampFactory = SqlTypeAdapters.timestampType.createAdapterFactory(dateStyle, timeStyle);
                sqlDateFactory = SqlTypeAdapters.sqlDateType.createAdapterFactory(dateStyle, timeStyle);
            } else {
                sqlDateFactory = null;
            }
            arrayList.add(dateFactory);
            if (sqlTypesSupported) {
                arrayList.add(timestampFactory);
                arrayList.add(sqlDateFactory);
            }
        }
        return new JsonMapper(this.excluder, this.fieldNamingStrategy, new HashMap(this.instanceCreators), this.serializeNulls, this.htmlSafe, this.specialFloatsAllowed, this.longSerializationPolicy, new ArrayList(this.factories), new ArrayList(this.hierarchyFactories), arrayList, this.objectToNumberStrategy, this.numberToNumberStrategy, new ArrayList(this.reflectionFilters));
    }
}
