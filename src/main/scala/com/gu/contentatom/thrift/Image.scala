package com.gu.contentatom.thrift

import com.twitter.scrooge.{TFieldBlob, ThriftStruct, ThriftStructCodec3}
import com.twitter.scrooge.internal.TProtocols
import org.apache.thrift.protocol._
import scala.collection.immutable.{Map => immutable$Map}
import scala.collection.mutable.Builder

/**
 * The shared image struct that RecipeAtom lists in its field 8. No caller in this library reads a
 * field of an Image, so it declares none: whatever an image holds on the wire is kept as
 * passthrough fields on decode and written back out by `write`.
 */
object Image extends ThriftStructCodec3[Image] with Serializable {
  val Struct = new TStruct("Image")

  /**
   * Drops every field that was kept from decoding, which for an Image is all of them.
   */
  def withoutPassthroughFields(original: Image): Image =
    new Immutable(TProtocols.NoPassthroughFields)

  override def encode(_item: Image, _oproto: TProtocol) { _item.write(_oproto) }

  override def decode(_iprot: TProtocol): Image = {
    // This stays null until the first field is read, so an empty image never allocates a builder.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _passthroughFields = TProtocols.readPassthroughField(_iprot, _field, _passthroughFields)
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    new Immutable(
      if (_passthroughFields == null) TProtocols.NoPassthroughFields else _passthroughFields.result()
    )
  }

  class Immutable(override val _passthroughFields: immutable$Map[Short, TFieldBlob]) extends Image
}

trait Image
  extends ThriftStruct
  with java.io.Serializable
{
  def _passthroughFields: immutable$Map[Short, TFieldBlob] = immutable$Map.empty

  override def write(_oprot: TProtocol) {
    _oprot.writeStructBegin(Image.Struct)
    TProtocols.finishWritingStruct(_oprot, _passthroughFields)
  }

  /**
   * The passthrough fields are all an Image holds, so they alone decide equality and the hash.
   */
  override def equals(other: Any): Boolean =
    other match {
      case that: Image => _passthroughFields == that._passthroughFields
      case _ => false
    }

  override def hashCode(): Int = _passthroughFields.hashCode

  override def toString(): String = _passthroughFields.keys.toSeq.sorted.mkString("Image(", ", ", ")")
}
