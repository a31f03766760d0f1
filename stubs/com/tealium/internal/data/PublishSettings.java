// Stand-in for the Tealium Android library's com.tealium.internal.data.PublishSettings: the
// settings published for the account; here only the type.
package com.tealium.internal.data;

public class PublishSettings {
}
