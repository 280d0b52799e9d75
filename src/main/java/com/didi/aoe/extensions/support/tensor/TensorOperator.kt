package com.didi.aoe.extensions.support.tensor

import com.didi.aoe.extensions.support.common.Operator
import com.didi.aoe.extensions.support.tensor.buffer.TensorBuffer

/**
 * An interface for operating on [TensorBuffer].
 */
interface TensorOperator : Operator<TensorBuffer>
