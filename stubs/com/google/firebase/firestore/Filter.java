// Stand-in for Firebase's Filter (the Firestore SDK is not served): a field condition for
// Query.where over the in-memory store.
package com.google.firebase.firestore;

public class Filter {
    final String field;
    final String operator;
    final Object value;

    Filter(String field, String operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = CustomClassMapper.serialize(value);
    }

    public static Filter greaterThanOrEqualTo(String field, Object value) {
        return new Filter(field, ">=", value);
    }
}
