package com.gu.contentatom.thrift.atom.recipe

import com.twitter.io.Buf
import com.twitter.scrooge.{
  ThriftStruct,
  ValidatingThriftStruct, ValidatingThriftStructCodec3, ThriftStructCodec3, ThriftStructField, ThriftStructFieldInfo, StructBuilderFactory, ThriftStructMetaData, StructBuilder, LazyTProtocol,
  TFieldBlob}
import com.twitter.scrooge.internal.TProtocols
import com.twitter.scrooge.thrift_validation.ThriftValidationViolation
import com.twitter.scrooge.validation.Issue
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import scala.collection.immutable.{Map => immutable$Map}
import scala.collection.mutable.{Builder, ListBuffer}
import scala.reflect.{ClassTag, classTag}

object Range extends ValidatingThriftStructCodec3[Range] with StructBuilderFactory[Range] with Serializable { self =>
  val Struct = new TStruct("Range")
  val FromField = new TField("from", TType.I16, 1)
  val FromFieldManifest = manifest[Short]
  val ToField = new TField("to", TType.I16, 2)
  val ToFieldManifest = manifest[Short]

  val structAnnotations: immutable$Map[String, String] = immutable$Map.empty[String, String]

  /**
   * The order must follow the field ids, from then to, because the builder relies on it.
   */
  private val fieldTypes: scala.IndexedSeq[ClassTag[_]] =
    scala.IndexedSeq(
      classTag[Short],
      classTag[Short]
    )

  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] =
    scala.List(
      new ThriftStructFieldInfo(
        FromField,
        false,
        true,
        FromFieldManifest,
        _root_.scala.None,
        _root_.scala.None,
        immutable$Map.empty[String, String],
        immutable$Map.empty[String, String],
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
        immutable$Map.empty[String, String],
        immutable$Map.empty[String, String],
        _root_.scala.None,
        _root_.scala.Option(0)
      )
    )

  private[this] val structFields: scala.Seq[ThriftStructField[Range]] = Seq(
    new ThriftStructField[Range](
      FromField,
      _root_.scala.Some(FromFieldManifest),
      classOf[Range])
    {
      def getValue[R](struct: Range) = struct.from.asInstanceOf[R]
    },
    new ThriftStructField[Range](
      ToField,
      _root_.scala.Some(ToFieldManifest),
      classOf[Range])
    {
      def getValue[R](struct: Range) = struct.to.asInstanceOf[R]
    }
  )

  override lazy val metaData: ThriftStructMetaData[Range] =
    ThriftStructMetaData(this, structFields, fieldInfos, Nil, structAnnotations)

  /**
   * Checks that the struct is a valid as a new instance. If there are any missing or bad
   * values in the struct, you will get a seq of errors back. If the returned seq
   * is empty, then it is a valid struct.
   *
   * @return a seq of Issues, which is empty if no issues are found
   */
  def validateNewInstance(item: Range): scala.Seq[Issue] = {
    val buf: ListBuffer[Issue] = ListBuffer.empty
    buf ++= validateField(item.from)
    buf ++= validateField(item.to)
    buf.toList
  }

  /**
   * Drops every unknown field that was kept from decoding. For example, `Range(1, 5)` with a
   * passthrough entry for id 7 becomes a struct holding only 1 and 5.
   */
  def withoutPassthroughFields(original: Range): Range =
    new Immutable(
      from =
        original.from,
      to =
        original.to
    )

  def validate(_item: Range): Unit = {
  }

  def validateInstanceValue(item: Range): Set[ThriftValidationViolation] = {
    val violations = scala.collection.mutable.Set.empty[ThriftValidationViolation]
    // The indexes 0 and 1 must follow the order of fieldInfos (from, then to).
    violations ++= validateFieldValue("from",item.from, fieldInfos(0).fieldAnnotations, None)
    violations ++= validateFieldValue("to",item.to, fieldInfos(1).fieldAnnotations, None)
    violations.toSet
  }

  override def encode(_item: Range, _oproto: TProtocol) { _item.write(_oproto) }

  private[recipe] def eagerDecode(_iprot: TProtocol): Range =
    decodeInternal(_iprot, false)

  // When lazily is set, the result keeps a reference to the bytes it was decoded from.
  private[this] def decodeInternal(_iprot: TProtocol, lazily: Boolean): Range = {
    var from: _root_.scala.Short = 0
    var _got_from = false
    var to: _root_.scala.Short = 0
    var _got_to = false
    // This stays null until the first unknown field id is read, so structs with only known fields
    // never allocate a builder.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutable$Map[Short, TFieldBlob]] = null
    var _done = false
    // The start offset is taken before readStructBegin so that the saved byte span covers the
    // whole struct, header included. It is -1 and never read when decoding eagerly.
    val _start_offset = if (lazily) _iprot.asInstanceOf[LazyTProtocol].offset else -1

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      if (_field.`type` == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 =>
            // This throws when the wire type of field 1 is not I16, rather than reading bytes of
            // the wrong width.
            _root_.com.twitter.scrooge.internal.TProtocols.validateFieldType(TType.I16, _field.`type`, "from")
            from = _iprot.readI16()
            _got_from = true
          case 2 =>
            _root_.com.twitter.scrooge.internal.TProtocols.validateFieldType(TType.I16, _field.`type`, "to")
            to = _iprot.readI16()
            _got_to = true
          // Unknown field ids are kept as raw blobs, so they survive a decode and re-encode round
          // trip.
          case _ =>
            _passthroughFields = _root_.com.twitter.scrooge.internal.TProtocols.readPassthroughField(_iprot, _field, _passthroughFields)
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Both fields are required, so the zero defaults above are never returned for a field that was
    // missing on the wire. A missing field fails the decode instead.
    if (!_got_from) _root_.com.twitter.scrooge.internal.TProtocols.throwMissingRequiredField("Range", "from")
    if (!_got_to) _root_.com.twitter.scrooge.internal.TProtocols.throwMissingRequiredField("Range", "to")
    val _passthroughFieldsResult =
      if (_passthroughFields == null) _root_.com.twitter.scrooge.internal.TProtocols.NoPassthroughFields else _passthroughFields.result()
    if (lazily) {
      val _lazyProt = _iprot.asInstanceOf[LazyTProtocol]
      new LazyImmutable(
        _lazyProt,
        _lazyProt.buffer,
        _start_offset,
        _lazyProt.offset,
        from,
        to,
        _passthroughFieldsResult
      )
    } else {
      new Immutable(
        from,
        to,
        _passthroughFieldsResult
      )
    }
  }

  override def decode(_iprot: TProtocol): Range =
    _iprot match {
      // A lazy protocol yields a LazyImmutable that keeps the source bytes. Every other protocol
      // decodes eagerly.
      case _: LazyTProtocol => decodeInternal(_iprot, true)
      case _ => decodeInternal(_iprot, false)
    }

  def apply(
    from: Short,
    to: Short
  ): Range =
    new Immutable(
      from,
      to
    )

  def unapply(_item: Range): Option[scala.Tuple2[Short, Short]] = Some(_item.toTuple)


  def newBuilder(): StructBuilder[Range] = new RangeStructBuilder(None, self.fieldTypes)

  class Immutable(
      val from: Short,
      val to: Short,
      override val _passthroughFields: immutable$Map[Short, TFieldBlob])
    extends Range {
    def this(
      from: Short,
      to: Short
    ) = this(
      from,
      to,
      Map.empty
    )
  }

  /**
   * Keeps a reference to the binary the struct was decoded from.
   *
   * This allows us to shortcut the serialization
   * and just copy the original bytes onto the output
   * protocol.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      val from: Short,
      val to: Short,
      override val _passthroughFields: immutable$Map[Short, TFieldBlob])
    extends Range {

    override def write(_oprot: TProtocol) {
      _oprot match {
        // Re-emits the exact bytes of the decoded span, passthrough fields included. This only
        // happens when both sides are lazy protocols; any other protocol re-serializes from the
        // field values.
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * The fields are immutable vals, so the hash is computed once and cached.
     */
    override lazy val hashCode: Int = super.hashCode()
  }

  object Immutable extends ThriftStructCodec3[Range] with Serializable {
    override def encode(_item: Range, _oproto: TProtocol) { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Range = Range.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Range] = Range.metaData
  }

  /**
   * A shared instance with both fields 0 and no passthrough fields. It equals `Range(0, 0)`.
   */
  lazy val unsafeEmpty: Range =
    new Immutable(
      from = 0,
      to = 0,
      TProtocols.NoPassthroughFields)

}

trait Range
  extends ThriftStruct
  with scala.Product2[Short, Short]
  with ValidatingThriftStruct[Range]
  with java.io.Serializable
{
  import Range._

  def from: Short
  def to: Short

  def _passthroughFields: immutable$Map[Short, TFieldBlob] = immutable$Map.empty

  def _1 = from
  def _2 = to

  def toTuple: scala.Tuple2[Short, Short] = {
    (
      from,
      to
    )
  }

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    lazy val _buff = new TMemoryBuffer(32)
    lazy val _oprot = new TCompactProtocol(_buff)
    // A passthrough blob under the same id takes precedence over the known field. The buffer and
    // protocol are lazy, so they are only allocated when a known field has to be serialized.
    _passthroughFields.get(_fieldId) orElse {
      val _fieldOpt: _root_.scala.Option[TField] =
        _fieldId match {
          case 1 =>
            if (true) {
              _oprot.writeI16(from)
              _root_.scala.Some(Range.FromField)
            } else {
              _root_.scala.None
            }
          case 2 =>
            if (true) {
              _oprot.writeI16(to)
              _root_.scala.Some(Range.ToField)
            } else {
              _root_.scala.None
            }
          case _ => _root_.scala.None
        }
      _fieldOpt.map(TFieldBlob(_, Buf.ByteArray.Owned(_buff.getArray)))
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): immutable$Map[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { (id, _) } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field
   * is a known field, the blob is decoded and the resulting typed value is set.
   * If the field is unknown, the blob is preserved in a passthrough map, which
   * is included in the binary when written using `write`.
   */
  def setField(_blob: TFieldBlob): Range = {
    var from: Short = this.from
    var to: Short = this.to
    var _passthroughFields = this._passthroughFields
    // Known ids decode an I16 from the blob. Any other id is added to the passthrough map and
    // replaces an earlier blob with the same id.
    val _iprot = _blob.read
    _blob.id match {
      case 1 =>
        from = _iprot.readI16()
      case 2 =>
        to = _iprot.readI16()
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      from,
      to,
      _passthroughFields
    )
  }

  /**
   * If the specified field is optional, it is set to None.  Otherwise, if the field is
   * known, it is reverted to its default value; if the field is unknown, it is removed
   * from the passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): Range = {
    var from: Short = this.from
    var to: Short = this.to

    // Required fields cannot be absent, so unsetting them resets them to 0. The id is also removed
    // from the passthrough map, whatever it is; for unknown ids that removal is the only effect.
    _fieldId match {
      case 1 =>
        from = 0
      case 2 =>
        to = 0
      case _ =>
    }
    new Immutable(
      from,
      to,
      _passthroughFields - _fieldId
    )
  }

  def unsetFrom: Range = unsetField(1)

  def unsetTo: Range = unsetField(2)


  override def write(_oprot: TProtocol) {
    Range.validate(this)
    // Fields are written in id order. finishWritingStruct appends the passthrough blobs and ends
    // the struct.
    _oprot.writeStructBegin(Struct)
    _oprot.writeFieldBegin(FromField)
    _oprot.writeI16(from)
    _oprot.writeFieldEnd()
    _oprot.writeFieldBegin(ToField)
    _oprot.writeI16(to)
    _oprot.writeFieldEnd()
    _root_.com.twitter.scrooge.internal.TProtocols.finishWritingStruct(_oprot, _passthroughFields)
  }

  def copy(
    from: Short = this.from,
    to: Short = this.to,
    _passthroughFields: immutable$Map[Short, TFieldBlob] = this._passthroughFields
  ): Range =
    new Immutable(
      from,
      to,
      _passthroughFields
    )

  override def canEqual(other: Any): Boolean = other.isInstanceOf[Range]

  /**
   * Passthrough fields count toward equality, so two ranges with equal from and to can still
   * differ. A LazyImmutable equals an Immutable with the same contents.
   */
  private[this] def _equals(other: Range): Boolean =
    this.productArity == other.productArity &&
      productIterator.sameElements(other.productIterator) &&
      this._passthroughFields == other._passthroughFields

  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(other.asInstanceOf[Range])

  /**
   * The hash covers only the product elements, from and to. Equal structs therefore still hash
   * equally, even though passthrough fields are left out.
   */
  override def hashCode(): Int = {
    _root_.scala.runtime.ScalaRunTime._hashCode(this)
  }

  override def toString(): String = {
    _root_.scala.runtime.ScalaRunTime._toString(this)
  }


  override def productPrefix: String = "Range"

  def _codec: ValidatingThriftStructCodec3[Range] = Range

  def newBuilder(): StructBuilder[Range] = new RangeStructBuilder(_root_.scala.Some(this), fieldTypes)
}

/**
 * Builds a Range from the values set by slot, where slot i is its i-th field in declaration
 * order. Built from an instance, a slot that was not set keeps that instance's value; built
 * from the companion, every slot must be set.
 */
class RangeStructBuilder(instance: _root_.scala.Option[Range], fieldTypes: IndexedSeq[scala.reflect.ClassTag[_]])
    extends com.twitter.scrooge.StructBuilder[Range](fieldTypes) {

  def build(): Range = {
    instance match {
      case _root_.scala.Some(i) =>
        for (n <- fieldArray.indices if fieldArray(n) == null) fieldArray(n) = i.productElement(n)
      case _root_.scala.None =>
        if (fieldArray.contains(null)) throw new com.twitter.scrooge.InvalidFieldsException(structBuildError("Range"))
    }
    Range(
      fieldArray(0).asInstanceOf[Short],
      fieldArray(1).asInstanceOf[Short]
    )
  }
}
