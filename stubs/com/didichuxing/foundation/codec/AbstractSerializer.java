// Stand-in for the RPC framework's body serializer base.
package com.didichuxing.foundation.codec;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractSerializer<T> {
    public abstract InputStream serialize(T body) throws IOException;
}
