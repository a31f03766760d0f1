// Stand-in for the Tealium Android library's com.tealium.internal.data.Dispatch: one tracked
// event's data; here only the type.
package com.tealium.internal.data;

public class Dispatch {
}
