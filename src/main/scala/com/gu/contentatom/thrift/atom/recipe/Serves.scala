/*
 * Models a recipe's serving range (a required `type`, required `from` and `to` shorts, and an
 * optional `unit`) as a Thrift struct and converts it to and from Thrift protocols. The companion
 * object holds the field descriptors, metadata and validation, and its `decodeInternal` reads
 * fields by id into an `Immutable`, or into a `LazyImmutable` that keeps string offsets into the
 * buffer when the protocol is a `LazyTProtocol`. The `Serves` trait supplies writing, copying,
 * per-field blob get/set/unset and equality over the four fields plus passthrough fields, which
 * are field ids the decoder did not recognise. `ServesStructBuilder` fills one slot per field and
 * builds through `Serves.apply`.
 */
package com.gu.contentatom.thrift.atom.recipe

import com.twitter.io.Buf
import com.twitter.scrooge.{
  LazyTProtocol,
  TFieldBlob, ThriftStruct, ThriftStructCodec3, ThriftStructField, ThriftStructFieldInfo, ThriftStructMetaData, ValidatingThriftStruct, ValidatingThriftStructCodec3, StructBuilderFactory, StructBuilder}
import com.twitter.scrooge.internal.TProtocols
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import scala.collection.mutable.Builder
import scala.reflect.{ClassTag, classTag}


/**
 * Field ids 1 to 4 are matched by hand in `decodeInternal`, `getFieldBlob`, `setField` and
 * `unsetField`, so any field change must update every one of those matches as well as the
 * descriptors below.
 */
object Serves extends ValidatingThriftStructCodec3[Serves] with StructBuilderFactory[Serves] with Serializable {
  val Struct = new TStruct("Serves")
  val TypeField = new TField("type", TType.STRING, 1)
  val TypeFieldManifest = manifest[String]
  val FromField = new TField("from", TType.I16, 2)
  val FromFieldManifest = manifest[Short]
  val ToField = new TField("to", TType.I16, 3)
  val ToFieldManifest = manifest[Short]
  val UnitField = new TField("unit", TType.STRING, 4)
  /**
   * The `fieldInfos` list that follows is indexed by position: `validateNewInstance` and
   * `validateInstanceValue` use 0 for `type` through 3 for `unit`, and its last arguments match
   * the values in `unsafeEmpty`.
   */
  val UnitFieldManifest = manifest[String]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      TypeField,
      false,
      true,
      TypeFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option("empty")
    ),
    new ThriftStructFieldInfo(
      FromField,
      false,
      true,
      FromFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(0)
    ),
    new ThriftStructFieldInfo(
      ToField,
      false,
      true,
      ToFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(0)
    ),
    new ThriftStructFieldInfo(
      UnitField,
      true,
      false,
      UnitFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      Map.empty[String, String],
      Map.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option("empty")
    )
  )

  val structAnnotations: Map[String, String] =
    Map.empty[String, String]

  /**
   * One `ClassTag` per builder slot in declaration order; the last is `Option[_]` because `unit`
   * is held as an `Option`.
   */
  private val fieldTypes: IndexedSeq[ClassTag[_]] = IndexedSeq[ClassTag[_]](classTag[String], classTag[Short], classTag[Short], classTag[Option[_]])

  /**
   * `getValue` casts to an erased `R`, so a wrong `R` fails only where the caller uses the value.
   */
  private[this] val structFields = Seq(
    new ThriftStructField[Serves](
      TypeField,
      _root_.scala.Some(TypeFieldManifest),
      classOf[Serves]) {
      def getValue[R](struct: Serves): R = struct.`type`.asInstanceOf[R]
    },
    new ThriftStructField[Serves](
      FromField,
      _root_.scala.Some(FromFieldManifest),
      classOf[Serves]) {
      def getValue[R](struct: Serves): R = struct.from.asInstanceOf[R]
    },
    new ThriftStructField[Serves](
      ToField,
      _root_.scala.Some(ToFieldManifest),
      classOf[Serves]) {
      def getValue[R](struct: Serves): R = struct.to.asInstanceOf[R]
    },
    new ThriftStructField[Serves](
      UnitField,
      _root_.scala.Some(UnitFieldManifest),
      classOf[Serves]) {
      def getValue[R](struct: Serves): R = struct.unit.asInstanceOf[R]
    })

  override lazy val metaData: ThriftStructMetaData[Serves] = ThriftStructMetaData(this, structFields, fieldInfos, scala.Nil, structAnnotations)

  /**
   * Checks that all required fields are non-null.
   */
  def validate(_item: Serves): _root_.scala.Unit = {
    // Only `type` can be null: `from` and `to` are primitives and `unit` is an `Option`. `write`
    // calls this first, so writing after `unsetType` throws here.
    if (_item.`type` == null) throw new TProtocolException("Required field `type` cannot be null")
  }

  /**
   * Collects issues instead of throwing: a null `type` adds `MissingRequiredField`, then each
   * field's value is passed through `validateField`.
   */
  override def validateNewInstance(item: Serves): scala.Seq[com.twitter.scrooge.validation.Issue] = {
    val buf = scala.collection.mutable.ListBuffer.empty[com.twitter.scrooge.validation.Issue]
    if (item.`type` == null) buf += new com.twitter.scrooge.validation.MissingRequiredField(fieldInfos(0)) // `type`
    buf ++= validateField(item.`type`)

    buf ++= validateField(item.from)

    buf ++= validateField(item.to)

    buf ++= validateField(item.unit)

    buf.toList
  }

  /**
   * Each value is checked against the annotations of its `fieldInfos` entry, and all of these maps
   * are empty.
   */
  override def validateInstanceValue(item: Serves): Set[com.twitter.scrooge.thrift_validation.ThriftValidationViolation] = {
    val violations = scala.collection.mutable.Set.empty[com.twitter.scrooge.thrift_validation.ThriftValidationViolation]
    violations ++= validateFieldValue("type", item.`type`, fieldInfos(0).fieldAnnotations, _root_.scala.None)
    violations ++= validateFieldValue("from", item.from, fieldInfos(1).fieldAnnotations, _root_.scala.None)
    violations ++= validateFieldValue("to", item.to, fieldInfos(2).fieldAnnotations, _root_.scala.None)
    violations ++= validateFieldValue("unit", item.unit, fieldInfos(3).fieldAnnotations, _root_.scala.None)
    violations.toSet
  }

  /**
   * Drops unknown fields by going through the four-argument constructor, which supplies
   * `Map.empty`; on a `LazyImmutable` this forces both lazy strings.
   */
  def withoutPassthroughFields(original: Serves): Serves =
    new Immutable(
      `type` = original.`type`,
      from = original.from,
      to = original.to,
      unit = original.unit
    )

  /**
   * Returns a struct which is suitable for encoding but whose members may not meet
   * the requirements of validate().
   */
  lazy val unsafeEmpty: Serves =
    // `type` is non-null here, so this value passes the null check in `validate`.
    new Immutable(
      `type` = "empty",
      from = 0,
      to = 0,
      unit = None,
      _passthroughFields = TProtocols.NoPassthroughFields
    )

  /**
   * With no instance, `build` needs every slot set, including `unit`.
   */
  def newBuilder(): StructBuilder[Serves] = new ServesStructBuilder(
    None,
    fieldTypes)

  override def encode(_item: Serves, _oproto: TProtocol): _root_.scala.Unit = {
    _item.write(_oproto)
  }

  /**
   * Only a `LazyTProtocol` gets the lazy path; every other protocol decodes strings at once.
   */
  override def decode(_iprot: TProtocol): Serves =
    _iprot match {
      case i: LazyTProtocol => decodeInternal(i, true)
      case i => decodeInternal(i, false)
    }

  /**
   * Forces eager decoding even when handed a `LazyTProtocol`.
   */
  private[recipe] def eagerDecode(_iprot: TProtocol): Serves =
    decodeInternal(_iprot, false)

  /**
   * Reads fields until `STOP`, whatever order they arrive in. Known ids have their wire type
   * checked and are stored, and unknown ids go to the passthrough builder. Required fields are
   * checked only after the whole struct is read. For example, input carrying only fields 1 and 2
   * is consumed fully and then throws for the missing `to`.
   */
  private[this] def decodeInternal(_iprot: TProtocol, lazily: _root_.scala.Boolean): Serves = {
    var `typeOffset`: Int = -1
    var `type`: String = null
    var _got_type = false
    var from: Short = 0
    var _got_from = false
    var to: Short = 0
    var _got_to = false
    var unitOffset: Int = -1
    var unit: _root_.scala.Option[String] = _root_.scala.None
    var _passthroughFields: Builder[(Short, TFieldBlob), Map[Short, TFieldBlob]] = null
    var _done = false
    // Captured before `readStructBegin` so that a `LazyImmutable` can later copy this struct's
    // bytes from start to end.
    val _start_offset = if (lazily) {
      _iprot.asInstanceOf[LazyTProtocol].offset
    } else {
      -1
    }

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      val _fieldType = _field.`type`
      if (_fieldType == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 =>
            // Checks the wire type against `STRING` before reading, so a field 1 sent with another
            // type is not misread as a string.
            TProtocols.validateFieldType(TType.STRING, _fieldType, "`type`")
            // Lazy mode skips the string and keeps only its offset; `LazyImmutable.type` decodes
            // it on first access.
            if (lazily) {
              `typeOffset` = _iprot.asInstanceOf[LazyTProtocol].offsetSkipString
            } else {
              `type` = _iprot.readString()
            }
            _got_type = true
          // A later duplicate of the same id overwrites the earlier value, because each case
          // simply reassigns.
          case 2 =>
            TProtocols.validateFieldType(TType.I16, _fieldType, "from")
            from = _iprot.readI16()
            _got_from = true
          case 3 =>
            TProtocols.validateFieldType(TType.I16, _fieldType, "to")
            to = _iprot.readI16()
            _got_to = true
          // `unit` has no `_got` flag because it is optional; its absence leaves `None`, or an
          // offset of -1 in lazy mode.
          case 4 =>
            TProtocols.validateFieldType(TType.STRING, _fieldType, "unit")
            if (lazily) {
              `unitOffset` = _iprot.asInstanceOf[LazyTProtocol].offsetSkipString
            } else {
              unit = _root_.scala.Some(_iprot.readString())
            }
          case _ =>
            // The builder starts as null and is replaced by the call's result, so no map is made
            // unless an unknown id appears.
            _passthroughFields = TProtocols.readPassthroughField(_iprot, _field, _passthroughFields)
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // `TProtocols.throwMissingRequiredField` is called for the first missing required field,
    // checked in the order `type`, `from`, `to`.
    if (!_got_type) TProtocols.throwMissingRequiredField("Serves", "`type`")
    if (!_got_from) TProtocols.throwMissingRequiredField("Serves", "from")
    if (!_got_to) TProtocols.throwMissingRequiredField("Serves", "to")
    val _passthroughFieldsResult =
      if (_passthroughFields == null)
        TProtocols.NoPassthroughFields
      else
        _passthroughFields.result()
    // The protocol's offset after `readStructEnd` marks the end of this struct's bytes, which
    // `LazyImmutable.write` copies.
    if (lazily) {
      val _lazyProt = _iprot.asInstanceOf[LazyTProtocol]
      new LazyImmutable(
        _lazyProt,
        _lazyProt.buffer,
        _start_offset,
        _lazyProt.offset,
        `typeOffset`,
        from,
        to,
        `unitOffset`,
        _passthroughFieldsResult
      )
    } else {
      new Immutable(
        `type`,
        from,
        to,
        unit,
        _passthroughFieldsResult
      )
    }
  }

  /**
   * Builds with no passthrough fields; `unit` defaults to `None`.
   */
  def apply(
    `type`: String,
    from: Short,
    to: Short,
    unit: Option[String] = None
  ): Serves = new Immutable(
    `type`,
    from,
    to,
    unit
  )

  /**
   * Always returns `Some`, so pattern matching on `Serves(...)` never fails on a `Serves`.
   */
  def unapply(_item: Serves): _root_.scala.Option[scala.Tuple4[String, Short, Short, Option[String]]] = _root_.scala.Some(_item.toTuple)

  /**
   * Codec for the default immutable implementation, delegating to Serves.
   */
  object Immutable extends ThriftStructCodec3[Serves] with Serializable {
    /**
     * Delegates to the companion, so both codecs produce identical bytes and metadata.
     */
    override def encode(_item: Serves, _oproto: TProtocol): _root_.scala.Unit = { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Serves = Serves.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Serves] = Serves.metaData
  }

  /**
   * The default read-only implementation of Serves.  You typically should not need to
   * directly reference this class; instead, use the Serves.apply method to construct
   * new instances.
   */
  class Immutable(
      val `type`: String,
      val from: Short,
      val to: Short,
      val unit: Option[String],
      override val _passthroughFields: Map[Short, TFieldBlob])
    extends Serves {
    /**
     * Used by `apply`, `withoutPassthroughFields` and `unsafeEmpty` when there are no unknown
     * fields to keep.
     */
    def this(
      `type`: String,
      from: Short,
      to: Short,
      unit: Option[String] = None
    ) = this(
      `type`,
      from,
      to,
      unit,
      Map.empty
    )
  }

  /**
   * This is another Immutable, this however keeps strings as lazy values that are lazily decoded from the backing
   * array byte on read.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      `typeOffset`: Int,
      val from: Short,
      val to: Short,
      `unitOffset`: Int,
      override val _passthroughFields: Map[Short, TFieldBlob])
    extends Serves {

    /**
     * On a `LazyTProtocol` output the original bytes, including any passthrough fields, are copied
     * as they are, with no call to `validate`. On any other protocol `super.write` validates and
     * encodes field by field, which forces the lazy strings.
     */
    override def write(_oprot: TProtocol): Unit = {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * -1 means no offset was recorded for field 1, which gives null.
     */
    lazy val `type`: String =
      if (`typeOffset` != -1) {
        _proto.decodeString(_buf, `typeOffset`)
      } else {
        null
      }
    /**
     * Decoded once on first access and cached; -1 means the field was absent, which gives `None`.
     */
    lazy val unit: Option[String] =
      if (`unitOffset` != -1) {
        Some(_proto.decodeString(_buf, `unitOffset`))
      } else {
        None
      }

    /**
     * Override the super hash code to make it a lazy val rather than def.
     */
    override lazy val hashCode: Int = super.hashCode
  }
}

/**
 * `Product4` exposes the fields as `_1` to `_4`, which `equals`, `hashCode`, `toString` and the
 * builder all read through `productIterator` or `productElement`.
 */
trait Serves
  extends ThriftStruct
  with Product4[String, Short, Short, Option[String]]
  with ValidatingThriftStruct[Serves]
  with java.io.Serializable
{
  import Serves._

  def `type`: String
  def from: Short
  def to: Short
  def unit: Option[String]

  /**
   * Defaults to empty; both concrete classes override it with the map they were given.
   */
  def _passthroughFields: Map[Short, TFieldBlob] = Map.empty

  /**
   * Order matters: slot n of `ServesStructBuilder` is filled from `productElement(n)`, which
   * yields `_(n+1)`.
   */
  def _1 = `type`
  def _2 = from
  def _3 = to
  def _4 = unit

  def toTuple: _root_.scala.Tuple4[String, Short, Short, Option[String]] = {
    (`type`, from, to, unit)
  }



  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    // A passthrough entry for the id takes precedence over the typed field.
    val passedthroughValue = _passthroughFields.get(_fieldId)
    if (passedthroughValue.isDefined) {
      passedthroughValue
    } else {
      // Each call gets its own buffer and protocol, so blobs share no state. For example, id 2
      // with `from` = 4 yields a blob for `FromField` holding the compact encoding of 4.
      val _buff = new TMemoryBuffer(32)
      val _oprot = new TCompactProtocol(_buff)
      val _fieldOpt: _root_.scala.Option[TField] =
        _fieldId match {
          case 1 =>
            // A null `type` or a `None` `unit` yields `None` instead of a blob.
            if (`type` ne null) {
              _oprot.writeString(`type`)
              _root_.scala.Some(Serves.TypeField)
            } else {
              _root_.scala.None
            }
          case 2 =>
            _oprot.writeI16(from)
            _root_.scala.Some(Serves.FromField)
          case 3 =>
            _oprot.writeI16(to)
            _root_.scala.Some(Serves.ToField)
          case 4 =>
            if (unit.isDefined) {
              _oprot.writeString(unit.get)
              _root_.scala.Some(Serves.UnitField)
            } else {
              _root_.scala.None
            }
          case _ => _root_.scala.None
        }
      if (_fieldOpt.isDefined) {
        _root_.scala.Some(TFieldBlob(_fieldOpt.get, Buf.ByteArray.Owned(_buff.getArray)))
      } else {
        _root_.scala.None
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): Map[Short, TFieldBlob] = {
    (ids flatMap { id => getFieldBlob(id) map { fieldBlob => (id, fieldBlob) } }).toMap
  }

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field is a known
   * field, the blob is decoded and the resulting typed value is set.  If the field is
   * unknown, the blob is recorded in the passthrough map.
   */
  def setField(_blob: TFieldBlob): Serves = {
    // Every field starts from this instance's values and only the one matching the blob's id
    // changes, so the result keeps the other fields and the existing passthrough map.
    var `type`: String = this.`type`
    var from: Short = this.from
    var to: Short = this.to
    var unit: Option[String] = this.unit
    var _passthroughFields = this._passthroughFields
    // The blob supplies its own reading protocol; the value is read with the field's expected type
    // without checking the type stored in the blob.
    val _iprot = _blob.read
    _blob.id match {
      case 1 =>
        `type` = _iprot.readString()
      case 2 =>
        from = _iprot.readI16()
      case 3 =>
        to = _iprot.readI16()
      case 4 =>
        unit = _root_.scala.Some(_iprot.readString())
      // Builds a new map, so this instance's passthrough map is unchanged.
      case _ => _passthroughFields += ((_blob.id, _blob))
    }
    new Immutable(
      `type`,
      from,
      to,
      unit,
      _passthroughFields
    )
  }

  /**
   * If the specified field is optional, it is set to None.  Otherwise, if the field is
   * known, it is reverted to its default value; if the field is unknown, it is removed
   * from the passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): Serves = {
    // Required fields revert to null or 0 instead of being removed; after case 1 the result cannot
    // be written until `type` is set again.
    var `type`: String = this.`type`
    var from: Short = this.from
    var to: Short = this.to
    var unit: Option[String] = this.unit

    _fieldId match {
      case 1 =>
        `type` = null
      case 2 =>
        from = 0
      case 3 =>
        to = 0
      case 4 =>
        unit = None
      case _ =>
    }
    // The id is also removed from the passthrough map in every case, so an unknown id is dropped
    // and a known id loses any passthrough entry it had.
    new Immutable(
      `type` = `type`,
      from = from,
      to = to,
      unit = unit,
      _passthroughFields = _passthroughFields - _fieldId
    )
  }

  def unsetType: Serves = unsetField(1)

  def unsetFrom: Serves = unsetField(2)

  def unsetTo: Serves = unsetField(3)

  def unsetUnit: Serves = unsetField(4)

  /**
   * `from` and `to` are always written; `type` and `unit` are written only when present.
   * Passthrough fields are handed to `TProtocols.finishWritingStruct` after the known fields.
   */
  override def write(_oprot: TProtocol): _root_.scala.Unit = {
    Serves.validate(this)
    _oprot.writeStructBegin(Struct)
    if (`type` ne null) {
      _oprot.writeFieldBegin(TypeField)
      _oprot.writeString(`type`)
      _oprot.writeFieldEnd()
    }
    _oprot.writeFieldBegin(FromField)
    _oprot.writeI16(from)
    _oprot.writeFieldEnd()
    _oprot.writeFieldBegin(ToField)
    _oprot.writeI16(to)
    _oprot.writeFieldEnd()
    if (unit.isDefined) {
      _oprot.writeFieldBegin(UnitField)
      _oprot.writeString(unit.get)
      _oprot.writeFieldEnd()
    }
    TProtocols.finishWritingStruct(_oprot, _passthroughFields)
  }

  /**
   * Unlike `apply`, this keeps the passthrough fields unless replaced.
   */
  def copy(
    `type`: String = this.`type`,
    from: Short = this.from,
    to: Short = this.to,
    unit: Option[String] = this.unit,
    _passthroughFields: Map[Short, TFieldBlob] = this._passthroughFields
  ): Serves =
    new Immutable(
      `type`,
      from,
      to,
      unit,
      _passthroughFields
    )

  override def canEqual(other: Any): Boolean = other.isInstanceOf[Serves]

  /**
   * `productArity` is 4 for every `Serves`, so equality comes down to the four fields in order
   * plus the passthrough maps.
   */
  private[this] def _equals(other: Serves): Boolean =
    productArity == other.productArity &&
      productIterator.sameElements(other.productIterator) &&
      _passthroughFields == other._passthroughFields

  override def equals(other: Any): Boolean =
    canEqual(other) && _equals(other.asInstanceOf[Serves]) 

  /**
   * Built from the product elements only and not from passthrough fields; this stays consistent
   * with `equals`, since equal instances have equal fields.
   */
  override def hashCode(): Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = _root_.scala.runtime.ScalaRunTime._toString(this)


  override def productPrefix: String = "Serves"

  def _codec: ValidatingThriftStructCodec3[Serves] = Serves

  /**
   * Slots left unset fall back to this instance's values when built.
   */
  def newBuilder(): StructBuilder[Serves] = new ServesStructBuilder(_root_.scala.Some(this), Serves.fieldTypes)
}

/**
 * Builds a Serves from the values set by slot, where slot i is its i-th field in declaration
 * order. Built from an instance, a slot that was not set keeps that instance's value; built
 * from the companion, every slot must be set.
 */
class ServesStructBuilder(instance: _root_.scala.Option[Serves], fieldTypes: IndexedSeq[ClassTag[_]])
    extends com.twitter.scrooge.StructBuilder[Serves](fieldTypes) {

  /**
   * From an instance, each null slot n is filled from `productElement(n)`. From the companion, any
   * null slot throws. For example, setting only slots 0 to 2 throws even though `unit` is
   * optional, because slot 3 is still null.
   */
  def build(): Serves = {
    instance match {
      case _root_.scala.Some(i) =>
        for (n <- fieldArray.indices if fieldArray(n) == null) fieldArray(n) = i.productElement(n)
      case _root_.scala.None =>
        if (fieldArray.contains(null)) throw new com.twitter.scrooge.InvalidFieldsException(structBuildError("Serves"))
    }
    // Slots 1 and 2 must hold boxed `Short` values; any other type fails this cast at build time.
    Serves(
      fieldArray(0).asInstanceOf[String],
      fieldArray(1).asInstanceOf[Short],
      fieldArray(2).asInstanceOf[Short],
      fieldArray(3).asInstanceOf[Option[String]]
    )
  }
}
