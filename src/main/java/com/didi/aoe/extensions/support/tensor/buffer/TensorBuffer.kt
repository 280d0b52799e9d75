package com.didi.aoe.extensions.support.tensor.buffer

/**
 * A buffer of tensor data.
 */
class TensorBuffer
