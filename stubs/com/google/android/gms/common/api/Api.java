// Stand-in for Play services' Api (Play services can't run here): the key of a service, with options O.
package com.google.android.gms.common.api;

public final class Api<O> {
}
